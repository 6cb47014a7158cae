package app.competitions

import app.config.FensatroIdLists

/**
 * Which contestants' match overviews (ObtaRaFragment, keyed by fensatro contestant id) carry the
 * predictor cards: group A the line-up predictor, group B the score predictor. Both are the club's
 * own contestants, read when asked so that ids set later count.
 */
object LeagueGroups {
    @JvmStatic
    val groupA: List<String> get() = FensatroIdLists.fensatroContestantIds

    @JvmStatic
    val groupB: List<String> get() = FensatroIdLists.fensatroContestantIds
}
