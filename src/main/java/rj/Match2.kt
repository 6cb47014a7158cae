package rj

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Competition
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

/**
 * A row of the match lists (MatchRepository.loadMatches): a competition's section header or a
 * match. rank is the competition's stored rank; it is the payload the lists sort by after the date.
 */
sealed class Match2(@JvmField val rank: Int) {
    val payload: Int get() = rank
    @JvmField val type: Int = if (this is SectionRow) 1 else 2

    class SectionRow(rank: Int, @JvmField val competition: Competition?, @JvmField val calendar: TournamentCalendar?) : Match2(rank)

    class MatchRow(rank: Int, @JvmField val match: Match?) : Match2(rank)
}
