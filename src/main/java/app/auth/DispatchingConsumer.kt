/*
 * Routes a value by kind. Kinds 0 to 5 call target as a one-argument function. Any other kind
 * treats target as an ItemsFragment: its adapter's items are replaced with the received list, then
 * the adapter and fragment are refreshed.
 */
package app.auth

import app.items.ItemsFragment

class DispatchingConsumer(private val target: Any, private val kind: Int) : ic.d_2<Any?> {
    override fun accept(arg: Any?) {
        when (kind) {
            0, 1, 2, 3, 4, 5 -> (target as Function1<Any?, Any?>).invoke(arg)
            else -> {
                val fragment = target as ItemsFragment
                val list = arg as List<*>
                val adapter = fragment.adapter
                val items = adapter.items as MutableList<Any?>
                items.clear()
                items.addAll(list)
                adapter.notifyDataSetChanged()
                fragment.onItemsLoaded()
            }
        }
    }
}
