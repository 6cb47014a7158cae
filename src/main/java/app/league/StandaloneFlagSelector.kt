/*
 * Returns an entry's isExpanded flag, exactly as DivisionFlagSelector does.
 */
package app.league

object StandaloneFlagSelector : (DivisionTableEntry) -> Boolean {
    override fun invoke(entry: DivisionTableEntry): Boolean {
        return entry.isExpanded
    }
}
