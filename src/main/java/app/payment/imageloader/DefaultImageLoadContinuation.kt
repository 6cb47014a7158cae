/*
 * Loads a bitmap for a URL key, first from the image loader's memory cache and otherwise through a
 * blocking HTTP call, then hands the result or the failure to suspend callbacks. invoke drives the
 * whole path, and each nested class wraps one listener call that is run inside
 * withContext(Dispatchers.Main). A decoded bitmap is stored in the shared memory cache under the
 * same key, so a later call with that key skips the network.
 */
package app.payment.imageloader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.CancellationException

class DefaultImageLoadContinuation(
    private val imageLoader: DefaultImageLoader,
    private val key: String,
    private val listener: suspend (Bitmap) -> Unit,
    private val errorListener: suspend (Throwable) -> Unit
) {

    suspend fun invoke() {
        // A cache entry whose bitmap is null counts as a miss and falls through to the network
        // load.
        val cachedEntry = imageLoader.memoryCache[key]
        if (cachedEntry?.bitmap != null) {
            return withContext(Dispatchers.Main) {
                BitmapDeliveryCallback(listener, cachedEntry.bitmap).run()
            }
        }

        // The key itself is used as the request URL.
        val request = Request.Builder().url(key).get().build()
        val call: Call = imageLoader.client.newCall(request)
        try {
            // execute blocks the current thread until the response arrives, and invoke does not
            // switch dispatcher for it, so the caller decides where this runs.
            val response: Response = call.execute()
            try {
                if (response.isSuccessful) {
                    // An absent body becomes an empty array, and decodeByteArray returns null for
                    // zero bytes, so the IOException below fires and the failure reaches
                    // errorListener through IoErrorCallback.
                    val byteArray: ByteArray = response.body?.bytes() ?: ByteArray(0)
                    val bitmap: Bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                        ?: throw IOException("Unable to decode image")
                    imageLoader.memoryCache.put(key, bitmap)

                    withContext(Dispatchers.Main) {
                        ResolvedBitmapDelivery(listener, bitmap).run()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        ResponseErrorCallback(errorListener, response).run()
                    }
                }
            } finally {
                // Closing in finally releases the body even when decoding throws or a listener
                // fails.
                response.body?.close()
            }
        } catch (exception: CancellationException) {
            // Cancelling the load aborts the HTTP call; the exception is rethrown
            call.cancel()
            throw exception
        } catch (exception: IOException) {
            // Network and decode failures reach errorListener on Main.
            withContext(Dispatchers.Main) {
                IoErrorCallback(errorListener, exception).run()
            }
        }
    }

    class BitmapDeliveryCallback(
        private val listener: suspend (Bitmap) -> Unit,
        private val bitmap: Bitmap
    ) {
        suspend fun run() {
            this@BitmapDeliveryCallback.listener(this@BitmapDeliveryCallback.bitmap)
        }
    }

    class ResolvedBitmapDelivery(
        private val listener: suspend (Bitmap) -> Unit,
        private val bitmap: Bitmap
    ) {
        suspend fun run() {
            this@ResolvedBitmapDelivery.listener(this@ResolvedBitmapDelivery.bitmap)
        }
    }

    class ResponseErrorCallback(
        private val errorListener: suspend (Throwable) -> Unit, private val response: Response
    ) {
        suspend fun run() {
            this@ResponseErrorCallback.errorListener(
                ResponseError(
                    this@ResponseErrorCallback.response.code,
                    this@ResponseErrorCallback.response.message,
                    null
                )
            )
        }
    }

    class IoErrorCallback(
        private val errorListener: suspend (Throwable) -> Unit, private val exception: IOException
    ) {
        suspend fun run() {
            this@IoErrorCallback.errorListener(this@IoErrorCallback.exception)
        }

    }

}
