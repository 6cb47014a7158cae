/*
 * Converts a fetched match list feed into match rows for a subject, shaped by a mode. Mode 100
 * keeps at most five matches per competition, mode 110 adds a section row for each competition,
 * and mode 120 keeps only matches from the given match's competition. Each row's rank comes from
 * the repository's shared map, read under its request lock. Rows are sorted before they are pushed
 * to the subject. Errors reach the subject only while it has observers.
 */
package app.feed3

import ff.ComparisonUtils
import io.reactivex.disposables.Disposable as CancelHandle
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed
import rj.Match2
import subjects.CartSubject
import xe.StringUtils
import zd.CollectionUtils
import java.util.Collections

class MatchListObserver(val subject: CartSubject<List<Match2>>?, val repository: MatchRepository, val match: Match?, val mode: Int) : io.reactivex.p_2<Any> {
    override fun a(d: CancelHandle) {}

    override fun b(t: Any) {
        val feed = t as MatchListFeed
        val subject = subject ?: return
        val rows = ArrayList<Match2>(0)
        var matches = feed.matches ?: mutableListOf<Match>()

        // Sorting first keeps each competition's matches together, which the grouping below relies
        // on. Matches without a tournament calendar id come last.
        Collections.sort(matches) { m1, m2 -> compareValues(m2.matchInfo?.tournamentCalendar?.id, m1.matchInfo?.tournamentCalendar?.id) }
        var lastCompetition = ""
        // The filter runs after the sort, so the matches it keeps stay grouped.
        if (mode == 120) {
            val compId = match?.matchInfo?.competition?.externalId
            val filtered = matches.filter {
                StringUtils.i(it.matchInfo?.competition?.externalId, compId, false)
            }
            matches = filtered.toMutableList()
        }
        // in short mode at most five matches are listed per competition
        var toRemove = 5

        val iterator = matches.iterator()
        while (iterator.hasNext()) {
            val match = iterator.next() as Match
            val info = match.matchInfo

            // Matches missing their info, calendar or competition add no row and don't start a new
            // group.
            if (info == null || info.tournamentCalendar == null || info.competition == null)
                continue
            val id = info.tournamentCalendar!!.externalId?: ""
            val rank = synchronized(repository.requestLock) {
                // Calendars with no known rank get 10000.
                repository.competitionRanks[id] ?: 10000
            }
            val extId = info.competition!!.id?: ""
            // A new competition id starts a group: the five-match budget resets, and in mode 110 a
            // section row is added before the group's matches.
            if (lastCompetition != extId) {
                lastCompetition = extId
                if (mode == 110)
                    rows.add(Match2.SectionRow(rank, info.competition!!, info.tournamentCalendar!!))
                toRemove = 5
            }
            // For example, with six matches of one competition in mode 100, the budget reaches 0
            // after five rows, so the sixth match is skipped.
            if (toRemove == 0 && mode == 100)
                continue
            rows.add(Match2.MatchRow(rank, match))
            toRemove--
        }

        if (rows.size > 0) {
            // Mode 100 orders rows by MatchDateSelector, then ItemValueExtractor. Other modes
            // order rows by rank, highest first.
            CollectionUtils.sortWith(
                rows,
                if (mode == 100) ComparisonUtils.compareBy(MatchDateSelector, ItemValueExtractor) else compareByDescending<Match2> { it.rank }
            )
        }
        // An empty list is still emitted.
        subject.onNext(rows)
    }

    override fun onError(e: Throwable) {
        // A null subject throws here.
        val subject = subject!!
        if (subject.hasObservers())
            subject.onError(e)
    }

    override fun onComplete() {
    }
}
