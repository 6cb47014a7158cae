/*
 * Wraps a non-empty loaded list into one MatchListItem tagged with uid and emits it; the shared
 * list is cleared first, and a() is called on every run.
 */
package app.feed3

import app.items.MatchListItem
import adapter.ListItem
import callbacks.Callbacks

class MatchListConsumer(private val items: ArrayList<ListItem>, private val uid: Int, private val emitter: Callbacks.Emitter<List<ListItem>>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        items.clear()
        val list = p1 as List<ListItem>
        if (list.isNotEmpty()) {
            items.add(MatchListItem(uid, null, list))
            emitter.b(items)
        }
        emitter.a()
    }
}
