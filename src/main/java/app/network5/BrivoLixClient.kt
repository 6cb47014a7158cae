/*
 * Creates the Retrofit service for BrivoLixApi against the host from the environment setting,
 * falling back to the default URL. createService builds Gson, an OkHttp client and Retrofit in
 * that order.
 */
package app.network5

import app.environment.AppEnvironment
import android.content.Context
import app.net.BaseApiService
import app.net.ResponseHandler
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class BrivoLixClient(context: Context) : BaseApiService(context, AppEnvironment.host(context, AppEnvironment.API_HOST_KEY, "https://media-cms.example/")) {

    override fun createService(handler: ResponseHandler?): Any? {
        val gson = createGson()
        // Passes null, so the interceptor gets no handler and responses here are never handed to
        // one.
        val okHttpClient = createClient(null)
        val retrofit = createRetrofit(gson, okHttpClient, baseUrl)
        // Paths in BrivoLixApi resolve against baseUrl.
        return retrofit.create(BrivoLixApi::class.java)
    }

    override fun createClient(handler: ResponseHandler?): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val headersBuilder = chain.request().headers.newBuilder()
                // add appends, so a User-Agent already on the request is kept alongside this one.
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
