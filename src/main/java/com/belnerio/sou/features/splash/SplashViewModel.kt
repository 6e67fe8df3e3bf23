/*
 * View model with no members of its own, obtained by SplashFragment.
 */
package com.belnerio.sou.features.splash

import com.belnerio.sou.core.platform.BaseViewModel

class SplashViewModel : BaseViewModel()
