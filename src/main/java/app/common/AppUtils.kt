/*
 * Returns this process's name: on Android P and later the platform reports it; on older versions
 * /proc/self/cmdline is read, its end padding trimmed, and any read failure gives null.
 */
package app.common

import android.app.Application
import android.os.Build
import java.io.File

object AppUtils {

    /**
     * The name of the process this code runs in, or null when it cannot be read.
     */
    @JvmStatic
    fun getProcessName(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        return runCatching {
            File("/proc/self/cmdline").readText().trim { it <= ' ' || it == '\u0000' }
        }.getOrNull()
    }
}
