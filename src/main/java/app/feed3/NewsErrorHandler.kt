package app.feed3

import adapter.ListItem

class NewsErrorHandler(private val emitter: pc.d_2.a_2<List<ListItem>>, private val items: List<ListItem>) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        // An error still passes the items unchanged and completes, so the source never signals an
        // error.
        val errorMessage = o as Throwable?
        emitter.b(items)
        emitter.a()
    }
}
