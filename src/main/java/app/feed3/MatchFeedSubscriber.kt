/*
 * Builds the feed items for one match when an observable is subscribed, with mode choosing between
 * stats and video. Mode 0 reads the stats feed from a shared cache under its lock, or fetches it
 * on a background scheduler. It then hands the rows to a MatchListCallback that emits and
 * completes. Any other mode fetches the "latest" video section and passes it to
 * SectionItemsSubscriber, which receives the list and the emitter.
 */
package app.feed3

import app.feed3.BaseTeamLoader as FixtureSource
import adapter.ListItem
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import td.a_2 as Schedulers
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed

class MatchFeedSubscriber(private val source: Any, private val matchId: String, private val mode: Int, private val isLive: Boolean) : ObservableOnSubscribe<List<ListItem>> {
    public override fun subscribe(emitter: ObservableEmitter<List<ListItem>>) {
        if (mode == 0) {
            val stats_repository = source as FixtureSource
            val match_id = matchId
            val is_live = isLive
            val items = ArrayList<ListItem>(0)
            val repository = stats_repository.statsRepository
            val listCallback = MatchListCallback(items, match_id, emitter)
            val cache = stats_repository.statsFeedCache
            // Use the cached feed when there is one, otherwise fetch it
            val feed: StatsFeed? = synchronized(cache.lock) {
                // The check and the read happen under cache.lock as one step. A key mapped to null
                // also yields null and leads to a fetch.
                if (cache.feedsById.containsKey(match_id)) cache.feedsById[match_id] else null
            }
            if (feed != null) {
                listCallback.onLoaded(StatsRepository.buildStatRows(feed, is_live))
            } else {
                stats_repository.statsFeedCache.fetchStats(match_id).subscribeOn(Schedulers.c).observeOn(Schedulers.b).subscribe(StatsLoadObserver(repository, listCallback, is_live))
            }
        } else {
            val repository = source as VideoRepository
            val matchId2 = matchId
            val live = isLive
            val listItems = ArrayList<ListItem>(0)
            val store = repository.store
            // This fetch synchronises on the store object itself rather than on a separate lock.
            val section = synchronized(store) {
                store.fetchVideoSection("latest")
            }
            section.p(Schedulers.c).c(SectionItemsSubscriber(repository, listItems, matchId2, live, emitter as app.emit.CreateSource.Callback<*>))
        }
    }
}
