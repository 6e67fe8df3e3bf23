/*
 * Runs a profile tab that shows the app version, opens a privacy page and offers VIP-related rows
 * whose visibility follows the view model's vipStateData. onCreate injects dependencies, builds
 * MineViewModel and observes vipStateData, and each onResume runs the config use case with a
 * VipStatusCallback. Two click paths copy text to the clipboard and then try to start the launcher
 * activity of package com.tencent.mm. The device row copies the stored clientId, and confirming
 * the VIP dialog copies a fixed account string.
 */
package com.belnerio.sou.features.main.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.base.android.extension.observe
import com.belnerio.sou.R
import app.storage.SimpleDataStorage
import app.usecase.UseCase
import app.mine.di.VipStatusCallback
import com.belnerio.sou.features.main.BaseTabFragment
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import javax.inject.Inject

class MineFragment : BaseTabFragment() {

    lateinit var mViewModel: MineViewModel

    @Inject
    lateinit var mSimpleDataStorage: SimpleDataStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills the @Inject field mSimpleDataStorage, which onCopyDeviceClick later
        // reads, so it has to come before any click can reach that method.
        appComponent.injectMine(this)

        mViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(MineViewModel::class.java)
            .also {
                // Each value posted to vipStateData is handed to handleVipStateChange, which shows
                // or hides the two VIP rows.
                observe(it.vipStateData, ::handleVipStateChange)
            }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not once, so coming back to the tab asks for the config
        // again.
        mViewModel.getConfigResult.execute(UseCase.None(), VipStatusCallback(mViewModel))
    }


    private fun handleVipStateChange(show: Boolean?) {
        // A null value changes nothing. True shows both rows and false removes them from layout,
        // so false hides open_vip and copy_device together; if the view is gone the safe calls
        // skip the update.
        if (show != null) {
            val state = if (show) View.VISIBLE else View.GONE
            view?.findViewById<SuperTextView>(R.id.open_vip)?.visibility = state
            view?.findViewById<SuperTextView>(R.id.copy_device)?.visibility = state
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun getTabTitle(): String {
        return getString(R.string.mine)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            // The version label is read from this app's own package info with no flags; with no
            // activity attached the label is left unset.
            requireView().findViewById<SuperTextView>(R.id.app_version)
                .rightTextView
                .text = it.packageManager
                .getPackageInfo(it.packageName, 0).versionName
        }

        requireView().findViewById<SuperTextView>(R.id.open_vip)
            .setOnClickListener(::onOpenVipClick)

        requireView().findViewById<SuperTextView>(R.id.privacy_policy)
            .setOnClickListener(::onPrivacyPolicyClick)

        requireView().findViewById<SuperTextView>(R.id.copy_device)
            .setOnClickListener(::onCopyDeviceClick)
    }

    private fun onCopyDeviceClick(view: View) {
        runCatching {
            // The id is read with an empty default; if mmkv itself is null, clientId is null and a
            // null text is put on the clipboard.
            val clientId = mSimpleDataStorage.mmkv?.decodeString("clientId", "")
            val clipboardManager =
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("copy", clientId)
            clipboardManager.setPrimaryClip(clip)
            val packageManager: PackageManager = requireActivity().packageManager
            // getLaunchIntentForPackage returns null when com.tencent.mm has no launcher activity;
            // nothing is launched then.
            val intent =
                packageManager.getLaunchIntentForPackage("com.tencent.mm")
            // This return leaves only the runCatching block, so the clipboard copy above has
            // already happened when no app is launched.
            val componentName = intent?.component ?: return@runCatching
            val intent2 = Intent(Intent.ACTION_MAIN)
            intent2.addCategory(Intent.CATEGORY_LAUNCHER)
            // A fresh MAIN/LAUNCHER intent holding only the resolved component starts that app in
            // its own task rather than in this activity's task.
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent2.component = componentName
            startActivity(intent2)
        }
    }

    private fun onOpenVipClick(view: View) {
        activity?.let {
            val builder = MaterialDialog.Builder(it)
            // attach the VIP description as the dialog's custom view, without a scroll wrapper
            val customView = LayoutInflater.from(builder.context).inflate(R.layout.layout_vip_desc, null)
            builder.customView(customView, false)
            builder.positiveText("添加客服立即购买")
            builder.negativeText("取消")
            // The activity captured by let is passed on so the confirm handler can reach the
            // clipboard and package manager without calling requireActivity again.
            builder.onPositive { dialog: MaterialDialog, which: DialogAction -> onAddWechatConfirm(it, dialog, which) }
            builder.onNegative(::onDialogCancel)
            builder.show()
        }
    }

    private fun onAddWechatConfirm(it: FragmentActivity, dialog: MaterialDialog, which: DialogAction) {
        Toast.makeText(requireContext(), "微信号已复制，去微信添加！", Toast.LENGTH_LONG).show()
        val clipboardManager =
            it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy is a fixed string and happens before the launch attempt, outside runCatching,
        // so it stands even when the app cannot be started.
        val clip: ClipData = ClipData.newPlainText("copy", "service_account")
        clipboardManager.setPrimaryClip(clip)

        // Any exception while resolving or starting the app is caught and dropped here, leaving
        // the toast and clipboard copy as the only visible result.
        runCatching {
            val packageManager: PackageManager = it.packageManager
            val intent =
                packageManager.getLaunchIntentForPackage("com.tencent.mm")
            val componentName = intent?.component ?: return@runCatching
            val intent2 = Intent(Intent.ACTION_MAIN)
            intent2.addCategory(Intent.CATEGORY_LAUNCHER)
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent2.component = componentName
            startActivity(intent2)
        }
    }

    private fun onDialogCancel(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
    }

    private fun onPrivacyPolicyClick(view: View) {
        // The page opens through the activity's startActivity with a BROWSABLE VIEW intent; with
        // no activity attached the click does nothing.
        activity?.let {
            it.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.app.example/privacy_policy.html")
                ).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                }
            )
        }
    }

}
