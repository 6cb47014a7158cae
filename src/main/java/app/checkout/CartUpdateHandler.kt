/*
 * Stores a possibly null cart on the price summary presenter, redraws its three totals without
 * touching the currency, then calls onFinish.
 */
package app.checkout

import othermedia.retail.apollo.fragment.ShoppingCart

class CartUpdateHandler(private val presenter: PriceSummaryPresenter) : (ShoppingCart?) -> Unit {
    override fun invoke(cart: ShoppingCart?) {
        presenter.view?.showCurrencyLoading()
        presenter.cart = cart
        presenter.showBratarexAvailable(cart)
        presenter.showGrandTotal(cart)
        presenter.showRemainingTotal(cart)
        presenter.view?.onFinish()
    }
}
