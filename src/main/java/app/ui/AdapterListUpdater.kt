/*
 * Replaces the adapter's items with the emitted list and redraws it; a value that is not a list
 * throws ClassCastException.
 */
package app.ui

import lineup.LineupAdapter

class AdapterListUpdater(val adapter: LineupAdapter) : Function1<Any, Unit> {
    override fun invoke(obj: Any) {
        val items = obj as List<*>
        val list = adapter.items
        list.clear()
        list.addAll(items)
        adapter.notifyDataSetChanged()
    }
}
