/*
 * Receives a Boolean and, when it is true and a match was supplied, appends a MatchItem for that
 * match to the shared list and emits the list.
 */
package app.feed3

import app.feed5.MatchItem
import adapter.ListItem
import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

class MatchItemEmitter(
    private val match: Match?,
    private val items: ArrayList<ListItem>,
    private val callback: ObservableEmitter<List<ListItem>>
) : kotlin.Function1<Any?, Unit> {
    override fun invoke(carrier: Any?) {
        val accepted = carrier as Boolean
        // In every case the emitter completes, so a false value or a null match yields completion
        // with no items. A null argument fails the Boolean cast.
        if (match != null && accepted) {
            items.add(
                MatchItem(
                    match
                )
            )
            callback.onNext(items)
        }
        callback.onComplete()
    }
}
