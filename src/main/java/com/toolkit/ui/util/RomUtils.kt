/*
 * Reads a system property by reflection on android.os.SystemProperties.get, once per process; any
 * failure or null becomes an empty string, so checkIsMiuiRom is true only when the property has a
 * value.
 */
package com.toolkit.ui.util

object RomUtils {

    /**
     * The MIUI version name in lower case ("v9", "v10", ...); empty on other systems.
     */
    val name: String by lazy { systemProperty("ro.miui.ui.version.name").lowercase() }

    fun checkIsMiuiRom(): Boolean = name.isNotEmpty()

    private fun systemProperty(key: String): String = runCatching {
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, key) as String?
    }.getOrNull() ?: ""
}
