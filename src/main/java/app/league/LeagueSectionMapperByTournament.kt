/*
 * Works like LeagueSectionMapper, but the section title is the tournament id and the header flag
 * comes from the caller; a snapshot with no items gives an empty list.
 */
package app.league

import app.ranking.LeagueSnapshot
import adapter.ListItem
import app.ranking.SectionContent

class LeagueSectionMapperByTournament(
    private val tournamentId: String,
    private val includeFlag: Boolean
) : (LeagueSnapshot.Result) -> ArrayList<ListItem> {

    override fun invoke(result: LeagueSnapshot.Result): ArrayList<ListItem> {
        val outputList = ArrayList<ListItem>()
        val hasData = result.items.size > 0
        if (hasData) {
            // The snapshot is wrapped in a one-element list, so each section holds exactly one
            // Result.
            val items = listOf(result)
            val itemsList = SectionContent.Items(items, includeFlag)
            outputList.add(ListItem.SectionWrapper(tournamentId, itemsList))
        }
        return outputList
    }
}
