/*
 * Builds the cart screen: turns a ShoppingCart into list rows, switches view sections by login
 * state and emptiness, and shows the grand total. removeItem sends the item through the
 * repository's addItem, re-renders the cart from the returned value on success and shows an error
 * on failure. The observer is kept in `disposables`. The view is nullable, so each UI call is
 * skipped when it is absent.
 */
package app.checkout

import app.retail.base.FilterOption2 as ListItem
import app.contract.CartApi
import app.contract.CheckoutRepository
import app.contract.ShoppingCartView
import cart.CartFacade as RetailCartRepository
import app.payment.CardRepository as RetailCheckoutRepository
import app.disposable.DisposableBag
import app.feed3.ConsumerDelegate2
import app.feed3.FunctionConsumer
import mainthread.MainScheduler
import app.rx.functions.RxFunctions as NoOps
import app.retail.items.CartItem2
import app.retail.items.CartOrderTotal
import app.rx.ConsumerObserver
import app.scheduler.WorkSchedulers
import othermedia.retail.apollo.fragment.ShoppingCart

class CartPresenter(
    val view: ShoppingCartView?,
    repository: RetailCartRepository,
    cartStore: RetailCheckoutRepository
) {

    /**
     * The constructor arguments are held through the CartApi and CheckoutRepository contract
     * types.
     */
    val repository: CartApi = repository
    val cartStore: CheckoutRepository = cartStore
    /**
     * Collects the observers created by removeItem so they can be disposed together.
     */
    val disposables = DisposableBag()

    fun renderCart(cart: ShoppingCart?) {
        val cartItems = ArrayList<ListItem>()
        if (cart != null) {
            val items = cart.items
            if (items != null) {
                items.mapTo(cartItems) { piece -> CartItem2(piece) }
                // The totals row is only shown below a non-empty cart
                if (items.isNotEmpty()) cartItems.add(CartOrderTotal(cart))
            }
        }

        // Example: a cart with 2 items yields 3 rows, two items plus the totals row, so it is not
        // empty. A null cart or null item list yields 0 rows.
        val isItemsEmpty = cartItems.isEmpty()
        // A null scheduler provider counts as logged out.
        val isLoggedIn = repository.getSchedulerProvider()?.isLoggedIn2() == true
        val v = view
        // Logged-in users get the checkout section; logged-out users get the coupon section
        // whether or not the cart is empty.
        if (isLoggedIn) {
            v?.showCheckout()
            if (isItemsEmpty) {
                v?.showMessage()
                v?.refreshBadge()
            } else {
                v?.showShipping()
                v?.showEditItem()
            }
        } else {
            if (isItemsEmpty) {
                v?.showCoupon()
                v?.showMessage()
                v?.refreshBadge()
            } else {
                v?.showShipping()
                v?.showCoupon()
                v?.showEditItem()
            }
        }
        v?.showSuggestions(cartItems)
        v?.hideItemsLoading()

        // The price line is shown only for a non-null cart; the total may still be null, and the
        // quantity is passed as text.
        cart?.let { c ->
            val total = c.prices?.grand_total?.priceMoney?.value
            view?.showPrice(total, c.id, c.total_quantity.toString())
        }
    }

    fun removeItem(cartItem: ShoppingCart.Item?) {
        val v = view
        v?.showItemsLoading()
        var observer: ConsumerObserver<ShoppingCart>? = null
        // If addItem returns null, no observer is created and nothing is added to `disposables`.
        val source = repository.addItem(cartItem)
        if (source != null) {
            val scheduled = source.p(WorkSchedulers.io).m(MainScheduler.mainThread())
            // The success value is cast to ShoppingCart? and the whole cart is re-rendered from
            // it.
            val onSuccess = ConsumerDelegate2(23) { value: Any? -> val cart = value as ShoppingCart?
                v?.showDeleteConfirm()
                renderCart(cart)
                v?.hideItemsLoading()
            }
            // Any error shows the item error and clears the spinner that was turned on before the
            // call.
            val onError = FunctionConsumer(23) { _: Any? ->
                v?.showItemsError()
                v?.hideItemsLoading()
            }
            observer = ConsumerObserver(onSuccess, onError, NoOps.EMPTY_ACTION)
            scheduled.c(observer)
        }

        // Keeps the observer so it is disposed together with the presenter's other work.
        observer?.let {
            disposables.add(it)
        }
    }
}
