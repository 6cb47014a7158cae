/*
 * Turns a metaconfiguration feed into a list of TournamentCalendar entities sorted by display
 * order. Only rows whose fieldCcStandings is true are kept, and each is copied field by field with
 * boolean flags turned into "yes" or "no". A missing calendar list gives an empty list rather than
 * an error. The result is returned as Any so the class can serve as an Rx mapping function.
 */
package app.cache

import android.util.Log
import app.feeds.DataManager
import java.util.Collections
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed

internal class TournamentCalendarMapper(
    repository: DataManager
) : Function1<MetaconfigurationFeed, Any> {
    private val repository: DataManager = repository

    override fun invoke(p1: MetaconfigurationFeed): Any {
        val `$this$map` = p1
        Log.d("aaa", "getTournamentCalendarList on map ${`$this$map`.tournamentCalendars?.size}")
        var tournamentCalendarList: MutableList<TournamentCalendar> =
            ArrayList<TournamentCalendar>()

        if (`$this$map`.tournamentCalendars != null) {
            val _tournamentCalendarFeed = `$this$map`.tournamentCalendars
            _tournamentCalendarFeed?.let { tournamentCalendarFeed ->
                // Only calendars that include standings are mapped
                (0 until tournamentCalendarFeed.size)
                    .filter { i ->
                        tournamentCalendarFeed[i].fieldCcStandings != null &&
                                tournamentCalendarFeed[i].fieldCcStandings!!
                    }
                    .map { i ->
                        tournamentCalendarFeed[i]
                    }
                    .forEach { row ->
                        val tournamentCalendar = TournamentCalendar()
                        tournamentCalendar.id = row.tid
                        tournamentCalendar.name = row.name
                        tournamentCalendar.active =
                            if (row.fieldCcActive) "yes" else "no"
                        tournamentCalendar.includesStandings =
                            if (row.fieldCcStandings) "yes" else "no"
                        tournamentCalendar.externalId = row.fieldCcExternalId
                        tournamentCalendar.tid = row.tid
                        tournamentCalendar.startDate = row.fieldCcStartDate
                        tournamentCalendar.endDate = row.fieldCcEndDate
                        tournamentCalendar.fieldCcCompetitionReference = row.fieldCcCompetitionReference
                        tournamentCalendar.weight = row.weight
                        // A row without a weight gets display order 1000, while its weight field
                        // stays null.
                        tournamentCalendar.setDisplayOrder(row.weight ?: 1000)
                        tournamentCalendarList.add(tournamentCalendar)
                    }
                if (tournamentCalendarList.isNotEmpty()) {
                    // Collections.sort is stable, so calendars with equal display order keep their
                    // order from the feed.
                    Collections.sort(
                        tournamentCalendarList,
                        ComparatorAdapter(TournamentDisplayOrderComparator)
                    )
                }
            }
        }
        return tournamentCalendarList
    }
}
