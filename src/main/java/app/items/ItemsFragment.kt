package app.items

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * A list screen whose adapter items are replaced as a whole when a load finishes (see
 * app.auth.DispatchingConsumer); onItemsLoaded follows each replacement.
 */
abstract class ItemsFragment : Fragment() {

    lateinit var adapter: Adapter

    abstract fun onItemsLoaded()

    abstract class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items: MutableList<Any?> = ArrayList()
    }
}
