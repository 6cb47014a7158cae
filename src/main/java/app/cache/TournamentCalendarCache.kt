/*
 * Keeps per-key request counters and a map of tournament calendars by id, each guarded by its own
 * lock. It also offers a static converter from the API calendar type to the stored
 * TournamentCalendar entity. The static instance field is a shared handle, and nothing here
 * assigns it.
 */
package app.cache

import android.content.Context
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldCcTournamentCalendar
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar

open class TournamentCalendarCache(context: Context) : TimedThrottle(context) {
    private val requestCounts = hashMapOf<String, Int>()
    private val countLock = Object()

    fun incrementRequestCount(key: String) {
        synchronized(countLock) {
            // The first call for a key stores 1 and each later call adds one, so three calls leave
            // 3.
            if (requestCounts.contains(key)) {
                val count = requestCounts[key]
                requestCounts[key] = count!! + 1
            } else {
                requestCounts[key] = 1
            }
        }
    }

    val calendarsById = hashMapOf<String, TournamentCalendar?>()
    val calendarLock = Object()

    /**
     * Returns null both for an unknown id and for an id stored with a null value.
     */
    fun getCalendar(tournamentCalendarId: String): TournamentCalendar? {
        synchronized(calendarLock) {
            return calendarsById[tournamentCalendarId]
        }
    }

    companion object {
        @JvmField
        var instance: TournamentCalendarCache? = null

        /**
         * Returns null for null input. Otherwise it copies fields across, using tid for both id
         * and tid and turning the standings boolean into "yes" or "no".
         */
        @JvmStatic
        fun toTournamentCalendar(calendar: FieldCcTournamentCalendar?): TournamentCalendar? {
            calendar?.let { tournamentCalendar ->
                val result = TournamentCalendar().apply {
                    id = tournamentCalendar.tid
                    externalId = tournamentCalendar.fieldCcExternalId
                    name = tournamentCalendar.name
                    setStartDate(tournamentCalendar.fieldCcStartDate)
                    setEndDate(tournamentCalendar.fieldCcEndDate)
                    setIncludesStandings(
                        if (tournamentCalendar.fieldCcStandings) "yes" else "no"
                    )
                    icon = tournamentCalendar.icon
                    fieldCcTournamentIcon = tournamentCalendar.fieldCcTournamentIcon
                    fieldCcTournamentIconDark = tournamentCalendar.fieldCcTournamentIconDark
                    tid = tournamentCalendar.tid
                }
                return result
            }
            return null
        }
    }
}
