/*
 * Wraps a non-empty message list into one MatchItemGroup for the given match and position, emits
 * it, and then always completes the emitter.
 */
package app.feed3

import app.items.MatchListItem as MatchItemGroup
import adapter.ListItem
import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

class MatchItemsBuilder(
    private val items: ArrayList<ListItem>,
    private val position: Int,
    private val match: Match,
    private val callback: ObservableEmitter<List<ListItem>>
) : kotlin.Function1<Any?, Unit> {
    override fun invoke(carrier: Any?) {
        val messages = carrier as List<*>
        // The list is cleared first, so the emitted list holds only this group even if it was
        // filled earlier. Example: 3 messages give one group at the given position, while 0
        // messages emit nothing and only complete.
        items.clear()
        if ((messages.size > 0)) {
            items.add(
                MatchItemGroup(
                    position,
                    match,
                    messages as List<ListItem>
                )
            )
            callback.onNext(items)
        }
        callback.onComplete()
    }
}
