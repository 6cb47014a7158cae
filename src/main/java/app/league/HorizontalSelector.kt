/*
 * Supplies each entry's horizontal value, the third sort key in LeagueSnapshotBuilder.
 */
package app.league

object HorizontalSelector : (DivisionTableEntry) -> Int {
    override fun invoke(entry: DivisionTableEntry): Int {
        return entry.horizontal
    }
}
