/*
 * Drives a phone-number login screen: one button requests a verification code, another submits
 * phone and code, and results come back through LiveData on LoginViewModel. Both requests run the
 * view model's use cases with handlers built around the view model, and handleState reacts to the
 * two states they produce. Observers are registered in onCreate, while the countdown helper is
 * created in onViewCreated and torn down in onDestroyView.
 */
package com.belnerio.sou.features.login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders

import com.belnerio.sou.R
import app.core.exception.AppError as Failure
import app.core.exception.ErrorBase
import app.login.api.LoginResultHandler
import app.login.api.SendCodeResultHandler
import app.login.api.LoginStateIdle
import app.login.api.LoginStateNone
import com.belnerio.sou.core.platform.BaseFragment
import app.login.usecase.LoginUseCase
import com.xuexiang.xui.widget.button.roundbutton.RoundButton
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText
import com.xuexiang.xui.widget.textview.supertextview.SuperButton

import com.base.android.extension.failure
import com.base.android.extension.observe
import com.toolkit.ui.util.CountDownButtonHelper

class LoginFragment : BaseFragment() {
    lateinit var mViewModel: LoginViewModel
    lateinit var mCountDownButtonHelper: CountDownButtonHelper

    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    private fun onGetCodeClick(view: View) {
        // The spinner stays up until handleState or handleFailure hides it.
        showProgress()
        mViewModel.getCode.execute(
            (this.view?.findViewById<View>(R.id.et_phone_number) as MaterialEditText).text.toString(),
            SendCodeResultHandler(mViewModel)
        )
    }

    private fun onLoginClick(view: View) {
        // Both fields must pass their MaterialEditText validation; if either fails, nothing is
        // sent and no progress is shown.
        if ((this.view?.findViewById<View>(R.id.et_phone_number) as MaterialEditText).validate() &&
            (this.view?.findViewById<View>(R.id.et_verify_code) as MaterialEditText).validate()
        ) {
            showProgress()
            mViewModel.checkCode.execute(
                LoginUseCase.Params(
                    (this.view?.findViewById<View>(R.id.et_phone_number) as MaterialEditText).text.toString(),
                    (this.view?.findViewById<View>(R.id.et_verify_code) as MaterialEditText).text.toString()
                ), LoginResultHandler(mViewModel)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.injectLogin(this)
        // The view model is scoped to this fragment, so the same instance survives configuration
        // changes while the fragment lives.
        val model = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)
        // handleState uses mCountDownButtonHelper, which is only assigned in onViewCreated.
        observe(model.result, ::handleState)
        failure(model.failure, ::handleFailure)
        mViewModel = model
    }

    private fun handleState(state: ErrorBase?) {
        when (state) {
            // Code sent: the countdown on the get-code button restarts, with the button disabled
            // and a freshly created timer started.
            LoginStateIdle.instance -> {
                showSnackbarRes(R.string.send_code_success)
                hideProgress()

                // 先停掉上一次的倒计时
                val timer = mCountDownButtonHelper.countDownTimer
                // Cancelling and clearing the old timer first keeps two timers from ticking on the
                // same button when a code is requested again.
                if (timer != null) {
                    timer.cancel()
                    mCountDownButtonHelper.countDownTimer = null
                }
                val helper = mCountDownButtonHelper
                helper.createTimer()
                helper.button!!.isEnabled = false
                helper.countDownTimer!!.start()
            }
            // Login accepted: a toast confirms it and the hosting activity closes; any other state
            // is ignored.
            LoginStateNone.instance -> {
                hideProgress()
                Toast.makeText(context!!, R.string.login_success, Toast.LENGTH_SHORT).show()
                activity?.finish()
            }
            else -> {}
        }
    }

    private fun handleFailure(failure: Failure?) {
        hideProgress()
        showSnackbar("发生错误")
    }

    /**
     * Stops a running countdown and clears the helper's button and listener fields so it no longer
     * refers to the destroyed view; onViewCreated builds a new helper.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val helper = mCountDownButtonHelper
        val timer = helper.countDownTimer
        if (timer != null) {
            timer.cancel()
            helper.countDownTimer = null
        }
        helper.listener = null
        helper.button = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById<View>(R.id.btn_get_verify_code) as RoundButton)
            .setOnClickListener { onGetCodeClick(it) }
        (this.view?.findViewById<View>(R.id.btn_login) as SuperButton)
            .setOnClickListener { onLoginClick(it) }
        // Wraps the get-code button with a countdown length of 60; the nullable cast lets a
        // missing view pass through as null.
        mCountDownButtonHelper = CountDownButtonHelper(
            this.view?.findViewById<View>(R.id.btn_get_verify_code) as TextView?, 60
        )
    }
}
