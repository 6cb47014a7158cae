/*
 * On error, completes the list emitter without emitting anything, so subscribers get no items
 * instead of an error.
 */
package app.feed3

import adapter.ListItem
import io.reactivex.ObservableEmitter

class EmptyOnErrorHandler(private val callback: ObservableEmitter<List<ListItem>>) : kotlin.Function1<Any?, Unit> {
    override fun invoke(carrier: Any?) {
        val error = carrier as Throwable?
        callback.onComplete()
    }
}
