/*
 * Builds the session service client; createService passes its handler through, so each response is
 * given to it after the User-Agent header is added and the call completes.
 */
package app.network5

import android.content.Context
import app.net.ResponseHandler
import app.environment.AppEnvironment
import app.net.BaseApiService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The video platform's session service (VideoApi) at the apiHost setting, sending the app's User-Agent. */
class UserAgentClient(context: Context) : BaseApiService(context, AppEnvironment.host(context, AppEnvironment.API_HOST_KEY, "https://media-cms.example/")) {

    override fun createService(handler: ResponseHandler?): Any? =
        createRetrofit(createGson(), createClient(handler), baseUrl).create(video.VideoApi::class.java)

    /**
     * Both connect and read time out after 40 seconds; the interceptor returns the same response
     * the chain produced, after the handler call.
     */
    override fun createClient(handler: ResponseHandler?): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val headersBuilder = chain.request().headers.newBuilder()
                // Appends rather than replaces, so an existing User-Agent header stays too.
                headersBuilder.add("User-Agent", agentFor(context))
                val newRequest = chain.request().newBuilder()
                    .headers(headersBuilder.build())
                    .build()
                val response = chain.proceed(newRequest)
                handler?.handle(tf.f0_2(response))
                response
            })
            .connectTimeout(40, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
            .build()
    }
}
