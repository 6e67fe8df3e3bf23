/*
 * Wraps an MMKV store named after the current process and writes values to it by their runtime
 * type.
 */
package app.storage

import android.content.Context
import app.common.AppUtils
import com.tencent.mmkv.MMKV

class SimpleDataStorage(context: Context) {

    var mmkv: MMKV?

    init {
        val processName = AppUtils.getProcessName()
        // Example: process "app:remote" gives "app:remote_teleprompter", while a null or empty
        // name falls back to "teleprompter", so each process keeps its own store.
        val storageName = if (processName.isNullOrEmpty()) {
            "teleprompter"
        } else {
            "${processName}_teleprompter"
        }
        mmkv = MMKV.mmkvWithID(storageName)
    }

    /**
     * Only String, Float, Boolean, Int, Long, Double and ByteArray are written. Null and any other
     * type are ignored, and a null mmkv skips every write.
     */
    fun put(key: String, o: Any?) {
        if (o is String) {
            mmkv?.encode(key, o)
        } else if (o is Float) {
            mmkv?.encode(key, o)
        } else if (o is Boolean) {
            mmkv?.encode(key, o)
        } else if (o is Int) {
            mmkv?.encode(key, o)
        } else if (o is Long) {
            mmkv?.encode(key, o)
        } else if (o is Double) {
            mmkv?.encode(key, o)
        } else if (o is ByteArray) {
            mmkv?.encode(key, o)
        } else if (o is Void) {

        }
    }
}
