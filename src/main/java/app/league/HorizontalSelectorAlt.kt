/*
 * Returns an entry's horizontal value, exactly as HorizontalSelector does.
 */
package app.league

object HorizontalSelectorAlt : (DivisionTableEntry) -> Int {
    override fun invoke(entry: DivisionTableEntry): Int {
        return entry.horizontal
    }
}
