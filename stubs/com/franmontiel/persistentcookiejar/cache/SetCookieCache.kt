/*
 * Stand-in for PersistentCookieJar's cookie cache (not served here): a cookie replaces the one
 * with the same name, domain and path.
 */
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

/**
 * Unlike the library, this cache has no clear(), and its iteration is a snapshot that cannot
 * remove.
 */
class SetCookieCache : Iterable<Cookie> {
    private val cookies = LinkedHashMap<String, Cookie>()

    fun addAll(newCookies: Collection<Cookie>) {
        newCookies.forEach { cookies[key(it)] = it }
    }

    fun removeAll(oldCookies: Collection<Cookie>) {
        oldCookies.forEach { cookies.remove(key(it)) }
    }

    override fun iterator(): Iterator<Cookie> = cookies.values.toList().iterator()

    companion object {
        fun key(cookie: Cookie): String =
            "${if (cookie.secure()) "https" else "http"}://${cookie.domain()}${cookie.path()}|${cookie.name()}"
    }
}
