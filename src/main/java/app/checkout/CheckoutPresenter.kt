/*
 * Loads the shopping cart and moves an OrderSummaryView through the checkout steps. loadCart
 * subscribes on the io scheduler, delivers on the Android main thread, and sends the cart to
 * onCartLoaded or the error to handleError. onCartLoaded picks a sequence of view calls from the
 * login flag and partialUpdate, using the shared steps showCart and updateActions, and then
 * formats the grand total for showCartTotal. The companion functions are @JvmStatic, and callback
 * classes such as CheckoutErrorFunction call handleError directly. When view is null, every view
 * call is skipped.
 */
package app.checkout

import app.contract.OrderSummaryView
import app.contract.ShoppingCartRepository
import cart.CartFacade as RetailCartRepository
import app.retail.items.CartOrderTotal
import com.apollographql.apollo3.exception.ApolloNetworkException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import othermedia.retail.apollo.fragment.ShoppingCart
import java.text.NumberFormat
import java.util.Currency

class CheckoutPresenter(val view: OrderSummaryView?,
                        repository: RetailCartRepository) {
    /**
     * The constructor's repository, typed as ShoppingCartRepository; every cart and login query
     * goes through this field.
     */
    val cartSource: ShoppingCartRepository = repository
    /**
     * Read only by onCartLoaded for users who are not logged in: true shows review, billing and
     * actions, while false shows the reduced guest layout.
     */
    var partialUpdate: Boolean = false
    /**
     * Each loadCart call that gets a client adds one more subscription here.
     */
    val disposables = CompositeDisposable()

    fun loadCart() {
        view?.hideOrderLoading()
        // If getApolloClient returns null, the safe calls skip the subscription, so only
        // hideOrderLoading takes effect.
        cartSource.getApolloClient()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ shoppingCart ->
                    onCartLoaded(shoppingCart)
                }, { throwable ->
                    handleError(this, throwable)
                })?.let { disposables.add(it) }
    }

    fun onCartLoaded(shoppingCart: ShoppingCart?) {
        // A missing scheduler provider counts as logged out.
        val isLoggedIn = cartSource.getSchedulerProvider()?.isLoggedIn2() ?: false
        view?.let { orderView ->
            if (isLoggedIn) {
                showCart(shoppingCart)
                orderView.showBillingStep()
                orderView.renderOrderCart(shoppingCart)
                updateActions(shoppingCart)
                orderView.showShippingStep()
                orderView.showCartSummary(shoppingCart)
            } else {
                if (partialUpdate) {
                    showCart(shoppingCart)
                    orderView.showBillingStep()
                    orderView.renderOrderCart(shoppingCart)
                    updateActions(shoppingCart)
                } else {
                    orderView.hideCouponStep()
                    orderView.showOrderTotal()
                    orderView.hideShippingStep()
                    orderView.updateOrderCart(shoppingCart)
                    orderView.renderOrderCart(shoppingCart)
                    orderView.showAddresses(buildLineItems(shoppingCart))
                    orderView.showOrderLoading()
                }
                orderView.showOrderNote()
            }
            // A missing id becomes an empty string, while the item count and amount stay nullable
            // and are passed on as they are.
            val cartId = shoppingCart?.id.orEmpty()
            val itemCount = shoppingCart?.total_quantity
            var amount = shoppingCart?.prices?.grand_total?.priceMoney?.value
            val currencyCode = shoppingCart?.prices?.grand_total?.priceMoney?.currency?.rawValue
            var fAmount = ""
            // Currency.getInstance throws on a null or unknown code, and the catch then uses
            // amount.toString(), which gives "null" when amount is missing; with a valid currency
            // but no amount, fAmount stays empty.
            try {
                val formatter = NumberFormat.getCurrencyInstance()
                // Example: amount 12.5 in USD under a US locale is formatted as "$12.50".
                formatter.maximumFractionDigits = 2
                formatter.currency = Currency.getInstance(currencyCode)
                amount?.let { fAmount = (formatter.format(it.toDouble())) }
            } catch (e: Exception) {
                fAmount = amount.toString()
            }
            orderView.showCartTotal(itemCount, cartId, fAmount)
        }
    }

    fun showCart(shoppingCart: ShoppingCart?) {
        view?.showReviewStep()
        view?.showOrderSuccess()
        view?.updateOrderCart(shoppingCart)
        view?.showAddresses(buildLineItems(shoppingCart))
        view?.showConfirmStep()
        view?.showOrderLoading()
    }

    /**
     * Shipping counts only when the first shipping address has a non-blank method code, billing
     * when an address exists, and hasDiscount when any payment method has code "free".
     */
    fun updateActions(shoppingCart: ShoppingCart?) {
        val hasShipping = shoppingCart?.shipping_addresses?.firstOrNull()
                ?.selected_shipping_method?.method_code?.isNotBlank()
        val hasBilling = shoppingCart?.billing_address?.address != null
        val hasDiscount = shoppingCart?.available_payment_methods?.any { i -> i?.code == "free" }
                ?: false
        // With shipping and billing plus a "free" method, it shows payment, hides review and
        // returns before showOrderSummary; with both but no such method it shows showOrderPlaced;
        // otherwise it hides review.
        view?.let { orderView ->
            if (hasShipping == true && hasBilling) {
                if (hasDiscount) {
                    orderView.showPaymentStep()
                    orderView.hideReviewStep()
                    return
                } else {
                    orderView.showOrderPlaced()
                }
            } else {
                orderView.hideReviewStep()
            }
            orderView.showOrderSummary()
        }
    }

    companion object {
        /**
         * Returns zero or one entry: a single CartOrderTotal wrapping the whole cart when it has
         * items, and an empty list for a null cart or null or empty items.
         */
        @JvmStatic
        fun buildLineItems(shoppingCart: ShoppingCart?): ArrayList<CartOrderTotal> {
            val list = ArrayList<CartOrderTotal>()
            if (shoppingCart != null && shoppingCart.items.orEmpty().isNotEmpty()) {
                list.add(CartOrderTotal(shoppingCart))
            }

            return list
        }

        /**
         * ApolloNetworkException leads to showOrderCancelled2 and any other throwable to
         * showOrderError; showOrderLoading follows in both cases.
         */
        @JvmStatic
        fun handleError(presenter: CheckoutPresenter, throwable: Throwable) {
            val orderView = presenter.view
            when (throwable) {
                is ApolloNetworkException -> {
                    orderView?.showOrderCancelled2()
                }
                else -> {
                    orderView?.showOrderError()
                }
            }
            orderView?.showOrderLoading()
        }
    }
}
