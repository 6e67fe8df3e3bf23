/*
 * Hosts a LoginFragment and, on creation, puts the status bar into light mode and restyles the
 * toolbar and app bar. The light-mode method that worked is cached in StatusBarUtil.lightModeType
 * as 1, 2 or 3, so later launches skip the probing chain and call that method directly. The whole
 * status-bar block runs only when RomUtils.checkIsMiuiRom() returns false.
 */
package com.belnerio.sou.features.login

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.graphics.Color
import android.os.Build
import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout
import com.belnerio.sou.R
import com.belnerio.sou.core.platform.BaseActivity
import com.belnerio.sou.core.platform.BaseFragment

import com.toolkit.ui.util.RomUtils
import com.toolkit.ui.util.StatusBarUtil

class LoginActivity : BaseActivity() {

    override fun createFragment(): BaseFragment {
        return LoginFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 适配状态栏
        if (!RomUtils.checkIsMiuiRom()) {
            val mode = StatusBarUtil.lightModeType
            // Zero means no method has been recorded yet, so the else-if chain below tries each
            // method in turn and stores the first that succeeds.
            if (mode != 0) {
                // 已记录可用的方式,直接使用
                when (mode) {
                    1 -> StatusBarUtil.changeMIUIStatusBarLightMode(window, true)
                    2 -> StatusBarUtil.changeMeIZUStatusBarLightMode(window, true)
                    3 -> StatusBarUtil.changeStatusBarModeRetainFlag(window, true)
                }
            } else if (((RomUtils.name == "v9" && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || RomUtils.name == "v5" ||
                    RomUtils.name == "v6" || RomUtils.name == "v7" || RomUtils.name == "v8") &&
                StatusBarUtil.changeMIUIStatusBarLightMode(window, true)
            ) {
                StatusBarUtil.lightModeType = 1
            } else if (StatusBarUtil.changeMeIZUStatusBarLightMode(window, true)) {
                StatusBarUtil.lightModeType = 2
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarUtil.changeStatusBarModeRetainFlag(window, true)
                StatusBarUtil.lightModeType = 3
            }
        }

        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_login_close)
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.WHITE)

        // 去掉 AppBar 阴影
        val animator = StateListAnimator()
        // An empty state set matches every view state, so the app bar's elevation is held at 0
        // whatever state it is in.
        animator.addState(
            IntArray(0),
            ObjectAnimator.ofFloat(findViewById<AppBarLayout>(R.id.appbar), "elevation", 0.0f)
        )
        findViewById<AppBarLayout>(R.id.appbar).stateListAnimator = animator
    }
}
