package app.retail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.retail.base.FilterOption2
import recycler.ViewHolderBase

/**
 * The RecyclerView adapter of the shop lists: holds the rows and hands creating and binding them
 * to [itemTypeAdapter], by each row's RetailItemType.
 */
class FilterAdapter(val itemTypeAdapter: ItemTypeAdapter) : RecyclerView.Adapter<ViewHolderBase>() {
    val items: MutableList<FilterOption2> = ArrayList()

    /** Replaces all rows; null entries and a null list give no rows. */
    fun setItems(list: List<*>?) {
        items.clear()
        list?.filterIsInstance<FilterOption2>()?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun submit(list: List<*>?) = setItems(list)

    fun replaceProducts(list: List<*>?) = setItems(list)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase =
        itemTypeAdapter.createViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        itemTypeAdapter.bindViewHolder(holder, holder.itemViewType, items[position])
    }
}
