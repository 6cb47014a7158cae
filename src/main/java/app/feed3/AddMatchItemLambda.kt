/*
 * Callback on a Boolean flag: if the flag is true and a match exists, it adds a match detail row
 * to the shared list and emits the list. It then always completes the emitter.
 */
package app.feed3

import app.feed5.MatchDetailItem
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import callbacks.Callbacks
import adapter.ListItem
import kotlin.jvm.internal.Lambda

class AddMatchItemLambda(val match: Match?, val items: MutableList<ListItem>, val emitter: Callbacks.Callback<Any?>) : Lambda<Unit>(1), Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) {
        // A null flag throws here, so onComplete is never reached.
        val booleanValue = p1!!
        val podcastData = match
        if (podcastData != null && booleanValue) {
            items.add(MatchDetailItem(podcastData))
            emitter.onNext(items)
        }
        emitter.onComplete()
    }
}
