package app.ranking

/** The league table rows as the standings mapper gives them. */
sealed class RankingModel {
    class Loaded(val items: List<RankingItem>) : RankingModel()
}
