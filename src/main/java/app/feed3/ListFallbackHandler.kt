/*
 * On error, ignores the throwable, emits the preset fallback items and completes, so subscribers
 * receive those items instead of an error.
 */
package app.feed3

import adapter.ListItem
import io.reactivex.ObservableEmitter

class ListFallbackHandler(
    private val callback: ObservableEmitter<List<ListItem>>,
    private val items: List<ListItem>
) : kotlin.Function1<Any?, Unit> {
    override fun invoke(carrier: Any?) {
        val error = carrier as Throwable?
        callback.onNext(items)
        callback.onComplete()
    }
}
