package upload

import network.Callback
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The report upload's interceptor: signs the request with the credentials and tells the callback
 * the server's answer (null when the request failed without one).
 */
class UploadListener(
        private val client: UploadClient,
        private val credentials: String,
        private val callback: Callback
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
                .header("Authorization", credentials)
                .header("User-Agent", client.userAgent)
                .build()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            callback.onResult(null)
            throw e
        }
        callback.onResult(response)
        return response
    }
}
