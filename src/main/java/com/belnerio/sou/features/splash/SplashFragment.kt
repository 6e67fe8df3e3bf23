/*
 * Splash fragment: onCreate injects dependencies and obtains SplashViewModel through the injected
 * factory. onViewCreated then schedules navigation one second later. Navigation starts
 * MainActivity and finishes the host activity, so injection must already have run when the delayed
 * lambda reads emptyState.
 */
package com.belnerio.sou.features.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import app.di.state.EmptyState
import com.belnerio.sou.R
import com.belnerio.sou.core.platform.BaseFragment
import com.belnerio.sou.features.main.MainActivity
import javax.inject.Inject

class SplashFragment : BaseFragment() {
    @Inject lateinit var emptyState: EmptyState

    override fun getLayoutId(): Int = R.layout.fragment_splash

    companion object {
        /**
         * Does nothing once the fragment is detached, since activity is then null.
         */
        private fun navigateToMain(splashRedirect: SplashFragment) {
            splashRedirect.activity?.let {
                // Fails fast when emptyState was never injected
                splashRedirect.emptyState
                it.startActivity(Intent(it, MainActivity::class.java))
                it.finish()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before emptyState or viewModelFactory is read; both are filled by
        // this call.
        appComponent.injectSplash(this)
        val splashViewModel = ViewModelProviders.of(this, viewModelFactory).get(SplashViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view) {

            // The lambda runs on the main thread after 1000 ms. this@SplashFragment is needed
            // because this inside with(view) is the view.
            view.findViewById<ImageView>(R.id.ivAdHolder).postDelayed({ navigateToMain(this@SplashFragment) }, 1000)
        }
    }

}
