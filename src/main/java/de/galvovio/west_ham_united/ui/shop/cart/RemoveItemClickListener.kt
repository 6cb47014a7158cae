package de.galvovio.west_ham_united.ui.shop.cart

import android.content.DialogInterface
import othermedia.retail.apollo.fragment.ShoppingCart

/** The "remove item" button of the out-of-stock dialog: removes that item from the basket. */
class RemoveItemClickListener(
    private val activity: ShopCartActivity,
    private val item: ShoppingCart.Item?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.presenter?.removeItem(item)
    }
}
