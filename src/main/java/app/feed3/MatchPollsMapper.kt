/*
 * Turns a match's poll list into list items for an RxJava emitter. Each PollData is copied field
 * by field into a FieldCcContentReference, which is then wrapped according to its type, and the
 * shared output list is refilled and emitted. The emitter always completes, so one call ends the
 * stream.
 */
package app.feed3

import adapter.ListItem
import io.reactivex.ObservableEmitter
import app.feed5.ContentItem
import app.feed5.ContentPreviewItem
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollData

/** Maps the polls of a match to list items and emits them */
class MatchPollsMapper(
    val owner: BaseTeamLoader,
    val emitter: ObservableEmitter<List<ListItem>>,
    val output: ArrayList<ListItem>
) : Function1<Match?, Unit> {
    /**
     * A null match, null match info or null poll list yields no items, so output is only cleared
     * and onComplete is sent.
     */
    override fun invoke(match: Match?) {
        val items = ArrayList<FieldCcContentReference>(0)
        if (match != null && match.matchInfo != null && match.matchInfo.polls != null) {
            val list: List<PollData> = match.matchInfo.polls
            for (i in list.indices) {
                val p = list[i]
                val r = FieldCcContentReference()
                r.changed = p.changed
                r.created = p.created
                r.fieldCcPollsChoices = p.fieldCcPollsChoices
                r.fieldCcPollsExpireTime = p.fieldCcPollsExpireTime
                r.fieldCcStatus = p.fieldCcStatus
                r.pollResults = p.pollCCResults
                r.fieldNewsDate = p.fieldNewsDate
                r.fixture_id_List = p.fixture_id_List
                r.nid = p.nid
                r.title = p.title
                r.type = p.type
                items.add(r)
            }
        }
        // output is reused across calls, so it is emptied first and items from an earlier match
        // never carry over into this emission.
        output.clear()
        for (item in items) {
            // Only two types are kept: "cc_player_poll" becomes a ContentPreviewItem and
            // "cc_polls" becomes a ContentItem, while any other or null type is dropped. For
            // example, polls typed cc_polls, cc_player_poll and quiz give two items.
            val asset: ListItem? = if (item.type != null && item.type == "cc_player_poll") {
                ContentPreviewItem(item)
            } else if (item.type != null && item.type == "cc_polls") {
                ContentItem(item)
            } else null
            if (asset != null) output.add(asset)
        }
        val m = emitter
        // When there are no items, nothing is emitted before completion, so subscribers see an
        // empty stream rather than an empty list.
        if (output.size > 0) m.onNext(output)
        m.onComplete()
    }
}
