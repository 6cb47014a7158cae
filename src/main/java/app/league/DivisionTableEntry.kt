/*
 * Holds one division table: its id, sort keys, display flags and the ranking rows it shows.
 */
package app.league

import app.ranking.RankingItem

class DivisionTableEntry(
    val divisionTableId: String,
    tournamentId: String,
    val vertical: Int,
    val horizontal: Int,
    val isExpanded: Boolean,
    val hasHighlight: Boolean,
    rankings: ArrayList<RankingItem>,
    leadingRanking: RankingItem.RankingItemRow?,
    val looksPrimary: Int
) {
    /**
     * This is the same ArrayList object the caller passed, seen through the read-only List type.
     */
    val rankings: List<RankingItem> = rankings
    val leadingRanking: RankingItem? = leadingRanking
}
