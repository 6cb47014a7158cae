/*
 * Turns a fixture list feed into the rows of the fixtures list. The matches are sorted by UTC
 * kick-off, a section row goes in whenever the month changes, and each match gets one row chosen
 * by its time state. The match whose external id equals the feed's current id is swapped for the
 * model's stored copy when there is one. That match becomes currentMatch, is emitted on
 * matchLiveData, and has its row index kept in state.position. The finished list is emitted on
 * lineUpsLiveData. Subscription, completion and errors are ignored.
 */
package app.feed3

import adapter.FixtureItem
import adapter.ListItem
import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposable
import java.util.Collections
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchStatusBase

class FixtureListObserver2(private val state: MatchViewModel) : MaybeObserver<FixtureListFeed>, io.reactivex.Observer<FixtureListFeed> {
    /** Each fixture list of the stream (the stored one, then the fetched one) is taken as a result. */
    override fun onNext(res: FixtureListFeed) = onSuccess(res)

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(res: FixtureListFeed) {
        val lineUpsLiveData = (state.lineUpsLiveData)
        val list = ArrayList<ListItem>(0)
        list.clear()
        val matches = res.matches
        var liveMatchId = res.currentExternalId ?: ""
        var monthHeader = ""
        if (matches != null) {
            if (matches.size > 0) {
                try {
                    // Sorts the feed's own list in place. A null kick-off time makes compareTo
                    // throw, which lands in the catch below.
                    Collections.sort(matches) { o1, o2 ->
                        o1.matchInfo.localDateTime_UTC.compareTo(o2.matchInfo.localDateTime_UTC)
                    }
                } catch (ignore: Exception) {
                    // the feed order is kept when the matches can't be sorted
                }
                // -1 stays unless the current match is found with a PRESENT, PAST or FUTURE state.
                state.position = -1
                var i = 0
                while (i < matches.size) {
                    var match = matches[i]
                    var liveStatus = match.liveData
                    var matchInfo = match.matchInfo
                    val isLiveMatch = matchInfo.externalId.equals(liveMatchId)
                    if (isLiveMatch) {
                        val repository = state
                        // The model's copy of the current match replaces the feed's, so its
                        // liveData and matchInfo decide the row below.
                        val liveMatch = repository.getMatch(liveMatchId)
                        if (liveMatch != null) {
                            liveStatus = liveMatch.liveData
                            matchInfo = liveMatch.matchInfo
                            match = liveMatch
                        }
                        // This looks up the model's copy again by the id of the possibly replaced
                        // match. When there is none, the feed's match is used.
                        val storedMatch = repository.getMatch(match.matchInfo.externalId)
                        state.currentMatch = storedMatch ?: match
                        state.matchLiveData.emit(state.currentMatch)
                    }
                    if (matchInfo.localDateTime_UTC != null) {
                        val month = matchInfo.localDateTime_UTC!!.month
                        // Headers compare by month name alone, and undated matches leave the last
                        // name in place. Matches dated MARCH, MARCH, APRIL give two headers.
                        if (monthHeader != month.name) {
                            monthHeader = month.name
                            val label = kotlin.jvm.internal.h_2.g(monthHeader)
                            list.add(FixtureItem.SectionItem(label))
                        }
                    }
                    // A match without liveData gets no row, though it may still have added a month
                    // header.
                    if (liveStatus != null) {
                        var item: ListItem? = null
                        when (liveStatus.timeState) {
                            // The current match becomes the highlighted row built from
                            // currentMatch, and position records its index. The continue skips the
                            // shared add below, so i is advanced here.
                            MatchStatusBase.TimeState.PRESENT, MatchStatusBase.TimeState.PAST -> if (isLiveMatch) {
                                item = FixtureItem.CurrentMatchItem((state).currentMatch!!)
                                list.add(item)
                                state.position = list.size - 1
                                i++
                                continue
                            } else {
                                item = FixtureItem.PastMatchItem(match)
                            }
                            MatchStatusBase.TimeState.FUTURE -> if (isLiveMatch) {
                                item = FixtureItem.CurrentFutureMatchItem((state).currentMatch!!)
                                list.add(item)
                                state.position = list.size - 1
                                i++
                                continue
                            } else {
                                item = FixtureItem.FutureMatchItem(match)
                            }
                            else -> {
                                i++
                                continue
                            }
                        }

                        list.add(item!!)
                    }
                    i++
                }
            }
        }
        lineUpsLiveData.emit(list as List<FixtureItem>)
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
    }
}
