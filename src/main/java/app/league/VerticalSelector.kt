/*
 * Supplies each entry's vertical value, the second sort key in LeagueSnapshotBuilder.
 */
package app.league

object VerticalSelector : (DivisionTableEntry) -> Int {
    override fun invoke(entry: DivisionTableEntry): Int {
        return entry.vertical
    }
}
