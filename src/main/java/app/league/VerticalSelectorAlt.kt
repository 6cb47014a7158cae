/*
 * Returns an entry's vertical value, exactly as VerticalSelector does.
 */
package app.league

object VerticalSelectorAlt : (DivisionTableEntry) -> Int {
    override fun invoke(entry: DivisionTableEntry): Int {
        return entry.vertical
    }
}
