/*
 * Supplies each entry's isExpanded flag, the first sort key in LeagueSnapshotBuilder.
 */
package app.league

object DivisionFlagSelector : (DivisionTableEntry) -> Boolean {
    override fun invoke(entry: DivisionTableEntry): Boolean {
        return entry.isExpanded
    }
}
