/*
 * Adds a stream item to a shared list when the streaming info is live, then emits that list once
 * and completes.
 */
package app.feed3

import app.feed5.StreamItem
import adapter.ListItem
import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.streaming.StreamingInfo

class LiveStreamFilter(private val emitter: ObservableEmitter<List<ListItem>>, private val liveItems: ArrayList<ListItem>) : Function1<StreamingInfo?, Unit> {
    override operator fun invoke(streamingInfo: StreamingInfo?): Unit {
        if (streamingInfo != null) {
            val isLive: Boolean = streamingInfo.isLive
            if (isLive) {
                liveItems.add(StreamItem(streamingInfo))
            }
        }
        // The list is emitted even when the info is null or not live. Subscribers therefore always
        // receive the existing items before completion.
        emitter.onNext(liveItems)
        emitter.onComplete()
        return Unit
    }
}
