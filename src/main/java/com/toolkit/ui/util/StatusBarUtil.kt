/*
 * Offers three ways to request dark status bar icons: two reflection routes into vendor window
 * APIs that return whether they succeeded, and the platform's light status bar visibility bit,
 * which needs no reflection. Each route sets or clears its own flag depending on dark.
 */
package com.toolkit.ui.util

import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Switches the status bar to dark icons on a light background, by the way the system offers.
 */
object StatusBarUtil {

    /**
     * The way that worked last: 0 none yet, 1 MIUI, 2 Meizu, 3 the system's light status bar flag.
     */
    var lightModeType = 0

    /**
     * MIUI's extra window flag; false where the system has none.
     */
    fun changeMIUIStatusBarLightMode(window: Window, dark: Boolean): Boolean = runCatching {
        val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
        // getInt receives the Class object, which Java ignores for a static field.
        val darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams)
        window.javaClass
            .getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            .invoke(window, if (dark) darkModeFlag else 0, darkModeFlag)
        true
    }.getOrDefault(false)

    /**
     * Meizu's window attribute flag; false where the system has none.
     */
    fun changeMeIZUStatusBarLightMode(window: Window, dark: Boolean): Boolean = runCatching {
        val attributes = window.attributes
        val params = WindowManager.LayoutParams::class.java
        val darkFlag = params.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            .apply { isAccessible = true }.getInt(null)
        val meizuFlags = params.getDeclaredField("meizuFlags").apply { isAccessible = true }
        val flags = meizuFlags.getInt(attributes)
        // Only the dark bit changes: with flags 5 and a flag of 2, dark gives 7, and light turns 7
        // back into 5.
        meizuFlags.setInt(attributes, if (dark) flags or darkFlag else flags and darkFlag.inv())
        window.attributes = attributes
        true
    }.getOrDefault(false)

    /**
     * The system's light status bar flag (API 23), keeping the decor view's other flags.
     */
    @Suppress("DEPRECATION")
    fun changeStatusBarModeRetainFlag(window: Window, dark: Boolean) {
        val decorView = window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
