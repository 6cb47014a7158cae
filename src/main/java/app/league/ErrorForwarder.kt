/*
 * Passes each received throwable unchanged to the emitter's c method.
 */
package app.league

import tf.g0_2 as ApiResponse
import io.reactivex.m_2

class ErrorForwarder(private val emitter: m_2<ApiResponse>) : Function1<Throwable, Unit> {
    override fun invoke(error : Throwable) {
        emitter.c(error)
    }
}
