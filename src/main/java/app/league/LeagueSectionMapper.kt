/*
 * Turns a league snapshot into adapter rows: one titled section that holds the snapshot, or an
 * empty list when the snapshot has no items.
 */
package app.league

import app.ranking.LeagueSnapshot
import adapter.ListItem
import app.ranking.SectionContent

class LeagueSectionMapper(private val title: String?) : (LeagueSnapshot.Result) -> ArrayList<ListItem> {
    
    /**
     * Always true, so every section built here asks SectionContent.Items to show its header.
     */
    private val showHeader: Boolean = true

    override fun invoke(snapshot: LeagueSnapshot.Result): ArrayList<ListItem> {
        val outputList = ArrayList<ListItem>()
        val size = snapshot.items.size
        if (size > 0) {
            val rows = listOf(snapshot)
            val items = SectionContent.Items(rows, showHeader)
            val section = ListItem.SectionWrapper(title, items)
            outputList.add(section)
        }
        
        return outputList
    }
}
