package app.ranking

/** The league table rows that a snapshot of the tables emits. */
sealed class LeagueSnapshot {
    class Result(val items: List<RankingItem>) : LeagueSnapshot()
}
