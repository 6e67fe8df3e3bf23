/*
 * Activity whose only override hands BaseActivity a new SplashFragment each time createFragment is
 * called.
 */
package com.belnerio.sou.features.splash

import com.belnerio.sou.core.platform.BaseActivity
import com.belnerio.sou.core.platform.BaseFragment

/**
 * The launcher: hosts the splash screen, which moves on to the main screen.
 */
class SplashActivity : BaseActivity() {

    override fun createFragment(): BaseFragment = SplashFragment()
}
