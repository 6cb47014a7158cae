/*
 * Error callback that calls CartStorage.setFailed with true for the manager's context, then passes
 * the error to the emitter's c method.
 */
package app.league

import tf.g0_2 as ApiResponse
import io.reactivex.m_2
import storage.CartStorage

class HideLoadingEmitError(private val manager: NewsService, private val emitter: m_2<ApiResponse>) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        CartStorage.setFailed(manager.context, true)
        emitter.c(error)
    }
}
