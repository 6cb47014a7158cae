/*
 * Bridges OkHttp cookie handling to the process-wide java.net CookieHandler, but only when that
 * handler is a CookieManager; otherwise loading returns no cookies and saving does nothing.
 * Loading reads the store's cookies for the request URI and converts each to an OkHttp Cookie.
 * Saving converts each OkHttp Cookie back to an HttpCookie and adds it under the response URI.
 * Both directions drop cookies with an empty name, value or domain, and copy the path only when it
 * starts with a slash.
 */
package app.net.cookies

import android.text.TextUtils
import java.net.CookieHandler
import java.net.CookieManager
import java.net.HttpCookie
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * A cookie jar that delegates to a [java.net.CookieHandler].
 */
object JavaNetCookieJar : CookieJar {

    override fun loadForRequest(request: HttpUrl): List<Cookie> {
        if (request == null) {
            return emptyList()
        }
        // The default handler is looked up on every call, so a handler installed later with
        // CookieHandler.setDefault is used without re-creating this object.
        val cookieHandler = CookieHandler.getDefault()
        val cookieStore = (cookieHandler as? CookieManager)?.cookieStore
            ?: return emptyList()
        val cookies = cookieStore[request.toUri()]
        if (cookies.isNullOrEmpty()) {
            return emptyList()
        }
        val result = mutableListOf<Cookie>()
        for (cookie in cookies) {
            val name = cookie.name
            val value = cookie.value
            val domain = cookie.domain
            val path = cookie.path
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value) || TextUtils.isEmpty(domain)) {
                continue
            }
            val builder = Cookie.Builder()
            builder.name(name)
            builder.value(value)
            builder.domain(domain)
            // A path that does not start with '/' is left unset, so the built cookie keeps the
            // builder's default path of '/'.
            if (path != null && path.startsWith("/")) {
                builder.path(path)
            }
            if (cookie.secure) {
                builder.secure()
            }
            if (cookie.isHttpOnly) {
                builder.httpOnly()
            }
            result.add(builder.build())
        }
        return result
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        if (url == null || cookies.isEmpty()) {
            return
        }
        val cookieHandler = CookieHandler.getDefault()
        val cookieStore = (cookieHandler as? CookieManager)?.cookieStore
            ?: return
        for (cookie in cookies) {
            val value = cookie.value
            val name = cookie.name
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
                continue
            }
            val domain = cookie.domain
            if (TextUtils.isEmpty(domain)) {
                continue
            }
            val httpCookie = HttpCookie(name, value)
            httpCookie.domain = domain
            val path = cookie.path
            if (path != null && path.startsWith("/")) {
                httpCookie.path = path
            }
            httpCookie.secure = cookie.secure
            httpCookie.isHttpOnly = cookie.httpOnly
            cookieStore.add(url.toUri(), httpCookie)
        }
    }
}
