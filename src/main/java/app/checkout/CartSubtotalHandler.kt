/*
 * Stores a possibly null cart on the price summary presenter and sets the view's currency, then
 * redraws the BrataRex, grand and remaining totals in that order.
 */
package app.checkout

import othermedia.retail.apollo.fragment.ShoppingCart
import othermedia.retail.apollo.type.CurrencyEnum

class CartSubtotalHandler(private val presenter: PriceSummaryPresenter) : (ShoppingCart?) -> Unit {
    override fun invoke(cart: ShoppingCart?) {
        presenter.apply {
            view?.showCurrencyLoading()
            this.cart=cart
            // A null cart or any missing link in the subtotal chain falls back to
            // CurrencyEnum.UNKNOWN__.
            view?.setCurrency(cart?.prices?.subtotal_including_tax?.priceMoney?.currency?:CurrencyEnum.UNKNOWN__)
            showBratarexAvailable(cart)
            showGrandTotal(cart)
            showRemainingTotal(cart)
            view?.showCurrencyError()
        }


    }
}
