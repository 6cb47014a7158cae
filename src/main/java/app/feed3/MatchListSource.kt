/*
 * Loads the matches around one match as list items. subscribe reads the match from fixtureData and
 * a second copy from the schedule store's preferences. It builds a one-day query from that second
 * copy's date in UTC and loads matches with a 120-second limit. MatchItemsBuilder then turns the
 * results into items, and ListFallbackHandler handles errors.
 */
package app.feed3

import app.league.DateRangeQueries
import adapter.ListItem
import callbacks.Callbacks
import app.rx.ConsumerObserver
import app.rx.functions.RxFunctions
import app.scheduling.Schedulers
import org.threeten.bp.ZoneId

class MatchListSource(matchLoader: BaseTeamLoader, private val matchID: String?) : io.reactivex.n_2<List<ListItem>> {
    private val matchLoader: BaseTeamLoader = matchLoader
    private val timeoutSeconds = 120
    override fun subscribe(callback: io.reactivex.m_2<List<ListItem>>) {
        with(matchLoader) {
            // fixtureData, scheduleStore and matchID must be non-null, or subscribe throws here.
            val match = fixtureData!!.getMatch(matchID)
            val items = ArrayList<ListItem>(0)
            val store = scheduleStore!!
            val matchId = matchID!!
            val match1 = store.preferences?.getMatch(matchId)
            // A missing match or date yields a null range, which loadMatches receives as is.
            val queryDateRange = DateRangeQueries.dayRangeQuery(match1?.matchInfo?.match_Date?.let {
                it.atZone(
                        ZoneId.of(
                                "UTC"
                        )
                )
            })
            val emitter = callback as Callbacks.Emitter<List<ListItem>>
            (store.loadMatches(timeoutSeconds, queryDateRange?.range, match1)!!
                    .p(Schedulers.c)
                    .l(Schedulers.b)
                    .c(ConsumerObserver(MatchItemsBuilder(items, timeoutSeconds, match, emitter),
                            ListFallbackHandler(emitter, items),
                            RxFunctions.emptyAction)))
        }
    }
}
