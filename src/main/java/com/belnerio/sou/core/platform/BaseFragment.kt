/*
 * Base fragment that inflates a subclass layout and offers shared UI helpers. These are a lazily
 * built loading dialog, snackbars anchored on the host's coordinator, and access to the
 * application's dependency graph. The host activity must be a BaseActivity and its application an
 * AndroidApplication, or the casts throw.
 */
package com.belnerio.sou.core.platform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import com.google.android.material.snackbar.Snackbar
import com.belnerio.sou.AndroidApplication
import com.belnerio.sou.R
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * Base Fragment class with helper methods for the progress dialog and snackbar messages.
 *
 * @see Fragment
 */
abstract class BaseFragment : Fragment() {

    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    fun hideProgress() {
        progressDialog.dismiss()
    }

    fun showProgress() {
        progressDialog.show()
    }

    /**
     * Resolved on first access and then cached. The fragment must be attached at that point so
     * that activity is non-null.
     */
    val appComponent: AppComponent by lazy(LazyThreadSafetyMode.NONE) {
        (activity?.application as AndroidApplication).appComponent
    }

    abstract fun getLayoutId(): Int

    fun showSnackbarRes(@StringRes res: Int) {
        val snackBar = Snackbar.make((requireActivity() as BaseActivity).getRootCoordinator(), res, Snackbar.LENGTH_SHORT)
        snackBar.show()
    }

    fun showSnackbar(message: String) {
        val snackBar = Snackbar.make((requireActivity() as BaseActivity).getRootCoordinator(), message, Snackbar.LENGTH_SHORT)
        snackBar.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * Built on the first showProgress or hideProgress call and reused afterwards. The context!!
     * throws if that first call happens while the fragment is detached.
     */
    private val progressDialog by lazy {
        // loading dialog with icon, title and message
        val builder = MaterialDialog.Builder(context!!)
        builder.icon(builder.context.getDrawable(R.drawable.icon_tip))
        builder.title("提示")
        builder.content("正在加载中")
        // Indeterminate progress, so the maximum of 0 is not used.
        builder.progress(true, 0)
        builder.build()
    }

}
