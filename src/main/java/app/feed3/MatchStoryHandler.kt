package app.feed3

import adapter.ListItem
import app.feed5.TimelineFeedItem
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed

/**
 * Turns the first club timeline list into the match's stories: the entries whose content reference
 * names matchId among its fixtures, as timeline rows, in the timeline's order. The list is passed
 * on, then the source completes.
 */
class MatchStoryHandler(
    private val list: ArrayList<ListItem>,
    private val loader: BaseTeamLoader,
    private val matchId: String,
    private val emitter: pc.d_2.a_2<List<ListItem>>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        list.clear()
        (value as List<*>?)?.forEach { entry ->
            val feed = entry as EventTimelineFeed?
            if (feed?.fieldCcContentReference?.fixture_id_List?.contains(matchId) == true) {
                list.add(TimelineFeedItem(feed))
            }
        }
        emitter.b(list)
        emitter.a()
    }
}
