/*
 * Runs the home tab, where text pasted from the clipboard is sent through the view model to get an
 * ASR result that is shown and can be copied back. onCreate subscribes to the view model's result,
 * consent and failure streams. The buttons wired in onViewCreated start a request, and the result
 * and failure handlers later hide the progress it shows. onResume loads the stored consent flag
 * into the consent stream, which opens the privacy dialog, and agreeing writes the same key back.
 */
package com.belnerio.sou.features.main.home

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.di.state.EmptyState
import app.home.di.AsrResponseHandler
import app.home.di.PrivacyPolicySpan
import com.base.android.extension.failure
import com.base.android.extension.observe
import com.belnerio.sou.R
import app.core.exception.AppError as Failure
import com.belnerio.sou.features.main.BaseTabFragment
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.widget.button.roundbutton.RoundButton
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import javax.inject.Inject

class HomeFragment : BaseTabFragment() {

  /**
   * Set in onCreate; the click handlers, observers and onResume all read it.
   */
  lateinit var mViewModel: HomeViewModel

  @Inject lateinit var emptyState: EmptyState

  /**
   * Keeps the last dialog shown so onResume can close it before it checks consent again, which
   * stops two dialogs from stacking.
   */
  var privacyDialog: Dialog? = null

  override fun getLayoutId(): Int = R.layout.fragment_home
  override fun getTabTitle(): String = getString(R.string.home_page)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    appComponent.injectHome(this)

    // Inside apply the receiver is the view model, so asrResult, privacyAgreed and failure are its
    // members; the observers are tied to this fragment.
    mViewModel = ViewModelProviders.of(this, viewModelFactory)[HomeViewModel::class.java].apply {
      observe(asrResult, ::handleAsrResult)
      observe(privacyAgreed, ::handleAgreePrivacyPolicy)
      failure(failure, ::handleFailure)
    }
  }

  override fun onResume() {
    super.onResume()
    privacyDialog?.dismiss()
    // Re-reads the stored consent so the privacy dialog is shown again until it is accepted
    val model = mViewModel
    val mmkv: MMKV? = model.simpleDataStorage.mmkv
    // A null MMKV and a missing key both give false, so the dialog shows whenever consent can't be
    // read.
    model.privacyAgreedLiveData.value = mmkv?.decodeBool("BOOL_AGREE_PRIVACY_POLICY", false) ?: false
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    requireView().findViewById<RoundButton>(R.id.rbConvert).setOnClickListener(::onConvertClick)
    requireView().findViewById<RoundButton>(R.id.rbClip).setOnClickListener(::onClipboardClick)
    requireView().findViewById<RoundButton>(R.id.rbCopy).setOnClickListener(::onCopyClick)
    requireView().findViewById<RoundButton>(R.id.rbClear).setOnClickListener(::onClearClick)
  }

  private fun onConvertClick(view: View) {
    val clip = requireView().findViewById<TextView>(R.id.tvFromClipboard).text
    // Empty or whitespace-only input stops here with a hint and sends no request.
    if (clip.isNullOrBlank()) {
      showSnackbarRes(R.string.hint_clip_text_first)
      return
    }

    showProgress()
    val keyword = requireView().findViewById<TextView>(R.id.tvFromClipboard).text.toString()
    val model = mViewModel
    // The keyword is stored first so retrySearch can resend it later.
    model.keyword = keyword
    // Reset only for a new keyword; retrySearch does not reset it, so its count carries across
    // retries of the same keyword.
    model.requestCounter.set(0)
    model.getAsrResult(keyword, AsrResponseHandler(model, keyword))
  }

  private fun onClipboardClick(view: View) {
    val clipboardManager = mViewModel.context.getSystemService(Context.CLIPBOARD_SERVICE)
    clipboardManager as ClipboardManager
    val clip = clipboardManager.primaryClip
    // A clip with no items, or a first item with no text, gives null and shows a hint instead.
    val text: String? = if (clip == null || clip.itemCount <= 0) {
      null
    } else clip.getItemAt(0)
        .text
        ?.toString()

    if (text != null) {
      requireView().findViewById<TextView>(R.id.tvFromClipboard).text = text
    } else {
      showSnackbarRes(R.string.hint_copy_form_clipboard)
    }
  }

  private fun onCopyClick(view: View) {
    // Copies whatever the result view holds, even when it is empty.
    val asrResult = requireView().findViewById<TextView>(R.id.tvAsrResult).text.toString()
    val clipboardManager = mViewModel.context.getSystemService(Context.CLIPBOARD_SERVICE)
    clipboardManager as ClipboardManager
    val clip = ClipData.newPlainText("copy", asrResult)
    clipboardManager.setPrimaryClip(clip)
    showSnackbarRes(R.string.copy_success)
  }

  private fun onClearClick(view: View) {
    requireView().findViewById<TextView>(R.id.tvFromClipboard).text = ""
  }

  private fun handleAsrResult(result: String?) {
    hideProgress()
    // Progress is hidden first, so a null or empty result still ends the spinner before the
    // parse-error hint.
    if (result.isNullOrEmpty()) {
      showSnackbarRes(R.string.error_parse_asr_result)
      return
    }

    // Shows the result container and hides the hint list.
    requireView().findViewById<View>(R.id.tvAsrResultContainer).visibility = View.VISIBLE
    requireView().findViewById<View>(R.id.hintListContainer).visibility = View.GONE

    requireView().findViewById<TextView>(R.id.tvAsrResult).text = result
  }

  private fun handleFailure(failure: Failure?) {
    hideProgress()
    // A null failure falls to the else branch, which appends "null" to the message; NetBizError
    // uses its own msg, or the error code when msg is null.
    when (failure) {
      is Failure.Empty -> showSnackbarRes(R.string.check_network_connect)
      is Failure.NetBizError -> showSnackbar(failure.msg ?: "服务端错误，请重试，错误码：" + failure.code)
      else -> showSnackbar("服务端错误，请重试 " + failure)
    }
  }

  private fun handleAgreePrivacyPolicy(privacyAgreed: Boolean?) {
    // Only an explicit "not agreed" state shows the dialog
    if (privacyAgreed != false) return

    val activityContext = activity ?: return
    val privacyPolicy = "感谢您使用${getString(R.string.app_name)}，我们非常重视对您的个人信息保护，在您使用${getString(R.string.app_name)}提供的服务之前，请您务必审慎阅读、充分理解以下协议：\n《用户隐私协议》\n如您同意，请点击“同意”开始您的体验之旅~"
    // The span runs from the first 《 through the first 》; the +1 is needed because the span end is
    // exclusive.
    val start = privacyPolicy.indexOf("《")
    val end = privacyPolicy.indexOf("》") + 1
    val privacyText = SpannableStringBuilder(privacyPolicy)
    // Both spans use the same range, so the styled text and the PrivacyPolicySpan match.
    privacyText.setSpan(PrivacyPolicySpan(this), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    privacyText.setSpan(ForegroundColorSpan(Color.parseColor("#399DE2")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    val builder = MaterialDialog.Builder(activityContext)
        .apply {
          onPositive(::onAgreePrivacyConfirmed)
          onNegative(::onPrivacyRefuse)
          title("温馨提示")
          content(privacyText)
          positiveText("同意")
          negativeText("拒绝")
          // The dialog can't be cancelled, so only the two buttons close it.
          cancelable(false)
        }

    privacyDialog = builder.show().apply {
      // Without LinkMovementMethod, the TextView does not pass taps on to the span in its content.
      contentView?.movementMethod = LinkMovementMethod.getInstance()
    }

  }

  private fun onAgreePrivacyConfirmed(dialog: MaterialDialog, which: DialogAction) {
    dialog.dismiss()
    // Writes the key that onResume reads, so the dialog stays hidden on the next resume; the
    // LiveData itself is not updated here.
    mViewModel.simpleDataStorage.put("BOOL_AGREE_PRIVACY_POLICY", true)
  }

  // Refusing the privacy policy ends the app
  private fun onPrivacyRefuse(dialog: MaterialDialog, which: DialogAction) {
    dialog.dismiss()
    // Kills the app's own process.
    Process.killProcess(Process.myPid())
  }

}
