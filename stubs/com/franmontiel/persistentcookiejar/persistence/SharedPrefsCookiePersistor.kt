/*
 * Stand-in for PersistentCookieJar's persistor (not served here): keeps persistent cookies in
 * SharedPreferences, each under its cache key, in Set-Cookie form.
 */
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * Unlike the library's persistor, this one drops session cookies itself in saveAll() and has no
 * clear().
 */
class SharedPrefsCookiePersistor(context: Context) {
    private val preferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    fun loadAll(): List<Cookie> = preferences.all.values.filterIsInstance<String>().mapNotNull {
        Cookie.parse(HttpUrl.get(it.substringBefore('\n')), it.substringAfter('\n'))
    }

    fun saveAll(cookies: Collection<Cookie>) {
        val editor = preferences.edit()
        cookies.filter { it.persistent() }.forEach {
            editor.putString(SetCookieCache.key(it), "https://${it.domain()}${it.path()}\n$it")
        }
        editor.apply()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        val editor = preferences.edit()
        cookies.forEach { editor.remove(SetCookieCache.key(it)) }
        editor.apply()
    }
}
