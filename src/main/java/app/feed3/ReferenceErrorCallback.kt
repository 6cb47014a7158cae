package app.feed3

import adapter.ListItem
import callbacks.Callbacks

/**
 * A failed load still passes the rows gathered so far and completes, so the list never signals an
 * error.
 */
class ReferenceErrorCallback(
    val emitter: Callbacks.Callback<List<ListItem>>,
    val result: ArrayList<ListItem>
) : Function1<Throwable?, Unit> {
    override fun invoke(error: Throwable?) {
        emitter.onNext(result)
        emitter.onComplete()
    }
}
