/*
 * Receives the stats rows for a match, wraps them in one section item, emits them as the feed list
 * and completes.
 */
package app.feed3

import app.feed5.MatchSectionItem
import adapter.ListItem
import io.reactivex.ObservableEmitter

class MatchListCallback(private val items: ArrayList<ListItem>, private val matchId: String, private val emitter: ObservableEmitter<List<ListItem>>) : StatsRepository.StatsCallback {
    public override fun onLoaded(data: ArrayList<Any?>?) {
        val size = data!!.size
        val list = items
        // With no rows, the list is emitted as it was rather than cleared. A null data list throws
        // at the !! above.
        if (size > 0) {
            list.clear()
            list.add(MatchSectionItem(matchId, data))
        }
        emitter.onNext(list)
        emitter.onComplete()
    }

    /**
     * A failure emits an empty list and completes instead of signalling an error.
     */
    public override fun onFailed(error: String) {
        items.clear()
        emitter.onNext(items)
        emitter.onComplete()
    }

    public override fun onComplete() {
        emitter.onComplete()
    }
}
