package app.ranking

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Ranking

/**
 * The rows of a league table: the calendar header, a stage title, dividers between rank statuses,
 * team rows and the highlighted (club's) team row.
 */
sealed class RankingItem {
    class CalendarItem(val tournamentCalendar: TournamentCalendar) : RankingItem()
    class TitleItem(val title: String) : RankingItem()
    class Divider : RankingItem()
    class Plain(val ranking: Ranking) : RankingItem()
    class RankingItemRow(val ranking: Ranking) : RankingItem()
}
