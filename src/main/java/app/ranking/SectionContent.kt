package app.ranking

/** What a league section row shows: the snapshots of its tables. */
sealed class SectionContent {
    class Items(val standings: List<LeagueSnapshot.Result>, val showHeader: Boolean) : SectionContent()
}
