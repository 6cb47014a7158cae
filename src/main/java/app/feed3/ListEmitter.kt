/*
 * On any Throwable, emits the items gathered so far and then completes, instead of passing the
 * error on.
 */
package app.feed3

import adapter.ListItem
import callbacks.Callbacks

class ListEmitter(
    val emitter: Callbacks.Callback<List<ListItem>>,
    val items: ArrayList<ListItem>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        emitter.emit(items)
        emitter.complete()
    }
}
