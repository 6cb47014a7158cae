package de.galvovio.west_ham_united.ui.shop.cart

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import de.galvovio.west_ham_united.R
import othermedia.retail.apollo.fragment.ShoppingCart

/**
 * The basket row's popup menu (R8 merged it as n0_2, kind 10): "remove item" removes that item
 * from the basket, "change quantity" opens the quantity dialog for it.
 */
class CartItemMenuClickListener(
    private val kind: Int,
    private val activity: ShopCartActivity,
    private val item: ShoppingCart.Item
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.remove_item -> activity.presenter?.removeItem(item)
            R.id.quantity -> activity.showRemoveItem(item)
            else -> return false
        }
        return true
    }
}
