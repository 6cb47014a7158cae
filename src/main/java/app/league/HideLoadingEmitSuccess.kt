/*
 * Success callback that calls CartStorage.setFailed with false for the layer's context, then
 * passes the response to the emitter's b method.
 */
package app.league

import tf.g0_2 as ApiResponse
import io.reactivex.m_2
import storage.CartStorage

class HideLoadingEmitSuccess(private val layer: NewsService, private val emitter: m_2<ApiResponse>) : (ApiResponse) -> Unit {
    override fun invoke(data : ApiResponse) {
        CartStorage.setFailed(layer.context, false)
        emitter.b(data)
    }
}
