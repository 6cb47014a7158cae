package de.galvovio.west_ham_united.ui.shop.cart

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.retail.items.CartItem2

/**
 * Swiping a basket row to the left removes its item. Rows whose view type is in [fixedTypes]
 * (the totals row) cannot be swiped.
 */
class ItemSwipeCallback(
    private val activity: ShopCartActivity,
    private val fixedTypes: List<Int>
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder.itemViewType in fixedTypes) 0 else super.getSwipeDirs(recyclerView, viewHolder)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val row = activity.filterAdapter?.items?.getOrNull(viewHolder.adapterPosition) as? CartItem2
        activity.presenter?.removeItem(row?.item)
    }
}
