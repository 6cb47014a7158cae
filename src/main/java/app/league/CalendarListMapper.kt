/*
 * Turns a list of tournament calendars into KeyValueOrder entries with one entry per distinct id,
 * then returns them sorted by EntryComparator. Entries are first collected in a HashMap keyed by
 * id, so the map's iteration order never affects the result; only the comparator sets the final
 * order.
 */
package app.league

import app.common.model.KeyValueOrder
import app.feed3.ClubSettings as FensatroSettings
import app.league.ArticleRepository as FixtureIndex
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar
import zd.CollectionUtils

class CalendarListMapper(
    repository: FensatroSettings
) : (List<TournamentCalendar?>) -> List<KeyValueOrder> {
    private val repository: FixtureIndex = repository

    override fun invoke(tournaments: List<TournamentCalendar?>): List<KeyValueOrder> {
        val competitionMap = HashMap<String, KeyValueOrder>()
        val teamCompetitionsSize = tournaments.size
        for (i in 0 until teamCompetitionsSize) {
            val tournamentCalendar = tournaments[i]

            // Transform to KeyValue
            val id = tournamentCalendar?.id ?: ""
            val externalId = tournamentCalendar?.externalId ?: ""
            // Null calendars and calendars with a null or empty id are skipped. A missing
            // externalId becomes "" and a missing displayOrder becomes 0.
            if (id != "") {

                val name = tournamentCalendar?.fieldCcCompetitionReference?.name
                val displayOrder = tournamentCalendar?.displayOrder ?: 0
                // Duplicate ids overwrite each other. If two calendars share id "7", only the
                // later one in the input list survives.
                competitionMap[id] = KeyValueOrder(externalId, id, name, displayOrder)
            }
        }

        // Convert to list
        val list = ArrayList<KeyValueOrder>(competitionMap.size)
        for ((_, value) in competitionMap) {
            list.add(value)
        }


        return CollectionUtils.sortedWith(list, EntryComparator<KeyValueOrder>())
    }
}
