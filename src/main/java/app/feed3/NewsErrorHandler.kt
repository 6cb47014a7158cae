package app.feed3

import adapter.ListItem
import io.reactivex.MaybeEmitter

class NewsErrorHandler(private val emitter: MaybeEmitter<List<ListItem>>, private val items: List<ListItem>) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        // An error still completes as success with the items unchanged, so the Maybe never signals
        // an error.
        val errorMessage = o as Throwable?
        emitter.onSuccess(items)
        emitter.onComplete()
    }
}
