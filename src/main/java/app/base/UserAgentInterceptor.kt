/*
 * Copies each request passing through a(), adds a User-Agent header from FixtureIndex(1), keeps
 * the url, method, body and tags, and sends the copy on through chain.c.
 */
package app.base

import tf.a0_2
import tf.f0_2
import tf.v_2
import w2.FixtureIndex
import yf.f_2
import java.io.IOException
import java.util.Collections
import java.util.LinkedHashMap

class UserAgentInterceptor(private val application: BaseApplication): v_2 {

    @Throws(IOException::class)
    override fun a(chain: f_2): f0_2 {
        val originalRequest = chain.e
        val method = originalRequest.b
        val body = originalRequest.d
        val tags = if (originalRequest.e.isEmpty()) LinkedHashMap() else originalRequest.e.toMutableMap()
        val builder = originalRequest.c.c()
        builder.a("User-Agent", FixtureIndex(1).userAgent(this.application.instance))
        // A null url throws IllegalStateException instead of building a request.
        val url = originalRequest.a ?: throw IllegalStateException("url == null")
        val headers = builder.d()
        // Tags go into a new unmodifiable map, so later edits to the mutable copy cannot reach the
        // request.
        val requestTags = if (tags.isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap(tags))
        val newRequest = a0_2(url, method, headers, body, requestTags)
        return chain.c(newRequest)
    }
}
