package app.retail.adapter

import android.view.View
import app.retail.items.CartItem2
import app.viewholders.CartItemViewHolder
import de.galvovio.west_ham_united.ui.shop.cart.CartItemActions

/**
 * A basket row's "more" button: the basket screen (the adapter's listener) shows that item's menu
 * anchored on the button. Without a listener or an item, the click does nothing.
 */
class CartItemClickListener(
    private val adapter: RetailCategoryAdapter,
    private val holder: CartItemViewHolder,
    private val cartItem: CartItem2?
) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = cartItem?.item ?: return
        val anchor = holder.moreButton ?: return
        (adapter.linkListener as CartItemActions?)?.showItemMenu(anchor, item)
    }
}
