package app.network

import app.net.ResponseHandler
import okhttp3.Interceptor
import okhttp3.Response
import tf.f0_2

/**
 * Interceptor of the push-registration client (ApiServiceFactory): adds the JSON and agent
 * headers, and the orchestrator authorization (the basic credentials without "Basic ") when the
 * factory has both key and secret. The handler gets a copy of each response with its body read
 * ahead, so the caller can still consume the original.
 */
class AuthInterceptor(
    private val factory: ApiServiceFactory,
    private val authorization: String,
    private val callback: ResponseHandler?
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader("Accept", "application/json")
        builder.addHeader("Content-Type", "application/json")
        builder.addHeader("User-Agent", factory.agentFor(factory.context))
        if (factory.authKey.isNotEmpty() && factory.authSecret.isNotEmpty()) {
            builder.addHeader("X-Dev-Orchestrator-Authorization", authorization.replace("Basic ", ""))
        }
        val response = chain.proceed(builder.build())
        callback?.handle(f0_2(response.newBuilder().body(response.peekBody(Long.MAX_VALUE)).build()))
        return response
    }
}
