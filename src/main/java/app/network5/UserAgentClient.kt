package app.network5

import android.content.Context
import app.net.ResponseHandler
import app.wba.WbaRequestBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class UserAgentClient(context: Context) : WbaRequestBuilder(context, 0) {

    override fun createClient(handler: ResponseHandler?): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val headersBuilder = chain.request().headers.newBuilder()
                // add appends, so a request that already has a User-Agent is sent with two.
                headersBuilder.add("User-Agent", resolveUserAgent(context))
                val newRequest = chain.request().newBuilder()
                    .headers(headersBuilder.build())
                    .build()
                val response = chain.proceed(newRequest)
                // The handler sees every response before the caller does.
                handler?.handle(response)
                response
            })
            .connectTimeout(40, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
            .build()
    }
}
