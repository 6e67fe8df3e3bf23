/*
 * Stand-in for PersistentCookieJar, which is not served here: an OkHttp CookieJar that keeps the
 * cookies in memory and the persistent ones in SharedPreferences, so they outlive the process.
 */
package com.franmontiel.persistentcookiejar

import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Unlike the library, this jar has no clear() or clearSession() and takes no CookieCache or
 * CookiePersistor interfaces.
 */
class PersistentCookieJar(
    private val cache: SetCookieCache,
    private val persistor: SharedPrefsCookiePersistor
) : CookieJar {

    init {
        cache.addAll(persistor.loadAll())
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.addAll(cookies)
        persistor.saveAll(cookies)
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val expired = cache.filter { it.expiresAt() < System.currentTimeMillis() }
        cache.removeAll(expired)
        persistor.removeAll(expired)
        return cache.filter { it.matches(url) }
    }
}
