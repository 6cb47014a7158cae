/*
 * Adds headers to each outgoing request and, when a listener is set, gives that listener a copy of
 * each response with its body already buffered. When both userAgent and language are non-empty,
 * the request is rebuilt with User-Agent and a custom authorization header. Otherwise a copy is
 * assembled field by field with only User-Agent added. The chain always gets back the original
 * response object, whose body has not been read.
 */
package app.net

import android.content.Context
import ig.g_2
import java.io.EOFException
import java.io.IOException
import java.util.Collections
import java.util.LinkedHashMap
import tf.a0_2
import tf.e0_2
import tf.f0_2
import tf.g0_2
import tf.h0_2
import tf.m_2
import tf.t_2
import tf.u_2
import tf.v_2
import tf.w_2
import zd.q0_2

class AuthInterceptor(
    private val config: BaseApiService,
    private val listener: ResponseHandler?
) : v_2 {

    @Throws(IOException::class)
    override fun a(chain: yf.f_2): f0_2 {
        val original = chain.e
        original.c.a("Authorization")
        val credentials = m_2.a(config.userAgent, config.language)
        val context: Context = config.context
        val request: a0_2
        if (config.userAgent != "" && config.language != "") {
            // Every occurrence of the word "Basic" is removed from the credential string before it
            // goes into the custom header.
            val secureCredentials = credentials.replace("Basic", "")
            val requestBuilder = a0_2.a_2(original)
            requestBuilder.a("User-Agent", config.agentFor(context))
            requestBuilder.a("X-Dev-Orchestrator-Authorization", secureCredentials)
            request = requestBuilder.b()
        } else {
            // copy of the original request with the User-Agent header added
            LinkedHashMap<Class<*>, Any>()
            val method = original.b
            val body: e0_2? = original.d
            val originalTags = original.e
            val tags = if (originalTags.isEmpty()) LinkedHashMap<Class<*>, Any>() else q0_2.o(originalTags)
            val headersBuilder = original.c.c()
            val agent = config.agentFor(context)
            headersBuilder.a("User-Agent", agent)
            val url: u_2? = original.a
            // A request without a URL can't be rebuilt, so this throws IllegalStateException
            // before the chain goes on.
            if (url == null) {
                throw IllegalStateException("url == null")
            }
            val headers: t_2 = headersBuilder.d()
            uf.b_2.a
            val immutableTags = if (tags.isEmpty()) {
                zd.e0_2.a
            } else {
                Collections.unmodifiableMap(LinkedHashMap(tags))
            }
            request = a0_2(url, method, headers, body, immutableTags)
        }
        val response = chain.c(request)
        if (listener != null) {
            // the listener gets a copy whose body was read ahead, so the original response stays unconsumed
            val responseBody: g0_2 = response.i!!
            val source = responseBody.i().peek()
            val buffer = g_2()
            // Asking for Long.MAX_VALUE pulls the whole body into the peek buffer, and the loop
            // then moves exactly that many bytes into the copy. Example: with 2048 bytes buffered,
            // one read of 2048 leaves remaining at 0. A read of -1 means the stream ended before
            // the counted bytes arrived.
            source.request(Long.MAX_VALUE)
            var remaining = Math.min(Long.MAX_VALUE, source.buffer.size)
            while (remaining > 0L) {
                val read = source.read(buffer, remaining)
                if (read == -1L) {
                    throw EOFException()
                }
                remaining -= read
            }
            val contentType: w_2? = responseBody.e()
            // The copy keeps the original content type, and its length is the number of bytes that
            // were copied.
            val bodyCopy = h0_2(contentType, buffer.size, buffer)
            val responseBuilder = f0_2.a_2(response)
            responseBuilder.g = bodyCopy
            listener.handle(responseBuilder.a())
        }
        return response
    }
}
