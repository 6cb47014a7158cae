/*
 * Handles the invalid items returned by continue to checkout: an empty list shows the clear-cart
 * view, otherwise the items are shown as cart items, and loading is hidden either way.
 */
package app.checkout

import android.util.Log

class ContinueToCheckoutHandler(private val presenter: CartPresenter) : (List<*>) -> Unit {
    override fun invoke(invalidItems: List<*>) {
        presenter.apply {
            if (invalidItems.isEmpty())
                view?.showClearCart()
            else {
                Log.d("aaa","onContinueToCheckout there is something to remove")
                view?.showItems(invalidItems as List<othermedia.retail.apollo.fragment.ShoppingCart.Item>)
            }
            view?.hideItemsLoading()
        }


    }
}
