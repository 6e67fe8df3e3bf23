/*
 * Stand-in for Tencent's MMKV, whose native library runs only on a device: the members this app
 * calls, over one properties file per store in the app's files folder (files/mmkv/<id>).
 */
package com.tencent.mmkv

import android.content.Context
import android.util.Base64
import java.io.File
import java.util.Properties

/**
 * Unlike MMKV, each write here rewrites the whole file and always returns true. Int, long, float,
 * double and byte array values have no decode method here.
 */
class MMKV private constructor(private val file: File) {

    fun encode(key: String, value: String?): Boolean = put(key, value)

    fun encode(key: String, value: Boolean): Boolean = put(key, value.toString())

    fun encode(key: String, value: Int): Boolean = put(key, value.toString())

    fun encode(key: String, value: Long): Boolean = put(key, value.toString())

    fun encode(key: String, value: Float): Boolean = put(key, value.toString())

    fun encode(key: String, value: Double): Boolean = put(key, value.toString())

    fun encode(key: String, value: ByteArray?): Boolean =
        put(key, value?.let { Base64.encodeToString(it, Base64.NO_WRAP) })

    fun decodeString(key: String, defaultValue: String?): String? = read().getProperty(key) ?: defaultValue

    fun decodeBool(key: String, defaultValue: Boolean): Boolean =
        read().getProperty(key)?.toBoolean() ?: defaultValue

    private fun read(): Properties = synchronized(lock) {
        Properties().apply { if (file.exists()) file.inputStream().use { load(it) } }
    }

    private fun put(key: String, value: String?): Boolean = synchronized(lock) {
        val values = read()
        if (value == null) values.remove(key) else values.setProperty(key, value)
        file.outputStream().use { values.store(it, null) }
        true
    }

    companion object {
        private val lock = Any()
        private var rootDir: File? = null

        @JvmStatic
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv").apply { mkdirs() }
            rootDir = dir
            return dir.path
        }

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV? {
            val dir = checkNotNull(rootDir) { "You should call MMKV.initialize() first" }
            return MMKV(File(dir, mmapID))
        }
    }
}
