/*
 * Swaps the adapter's item list in place for the received list, then tells the adapter to rebind
 * all rows.
 */
package app.ui

import lineup.LineupAdapter

class ListAdapterUpdater(val adapter: LineupAdapter) : Function1<Any, Unit> {
    override fun invoke(obj: Any) {
        val itemList = obj as List<*>
        val currentList = adapter.items
        currentList.clear()
        currentList.addAll(itemList)
        adapter.notifyDataSetChanged()
    }
}
