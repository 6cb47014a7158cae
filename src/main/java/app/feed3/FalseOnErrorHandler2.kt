/*
 * Turns an error into a false emission on the Boolean emitter, without completing it.
 */
package app.feed3

import io.reactivex.ObservableEmitter

class FalseOnErrorHandler2(private val callback: ObservableEmitter<Boolean>) : kotlin.Function1<Any?, Unit> {
    override fun invoke(carrier: Any?) {
        val error = carrier as Throwable?
        callback.onNext(false)
    }
}
