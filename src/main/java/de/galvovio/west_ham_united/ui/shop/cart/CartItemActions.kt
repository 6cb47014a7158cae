package de.galvovio.west_ham_united.ui.shop.cart

import android.widget.RelativeLayout
import links.ExternalLinkListener
import othermedia.retail.apollo.fragment.ShoppingCart

/** What a basket row asks of its screen: the item's menu, and word that an item was removed. */
interface CartItemActions : ExternalLinkListener {
    fun showRemoveConfirmation()

    fun showItemMenu(layout: RelativeLayout, item: ShoppingCart.Item)
}
