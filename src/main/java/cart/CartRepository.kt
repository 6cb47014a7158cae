/*
 * Runs cart, checkout and order operations against a GraphQL backend through Apollo's Rx2 adapter,
 * and keeps the current cart id in CartStorage under "cartID". Seven operations follow one path:
 * resolve a cart with getCart, fetch a token with getAuthToken, read the cart id, then send one
 * mutation with a client built for that token and pass the response to a per-operation mapper. Two
 * other operations chain helper actions through step instead. getCart chooses between creating a
 * guest cart, loading the customer cart and querying the stored guest cart. The choice depends on
 * the stored id and the session's login state, and clearCartID, the init subscription and
 * getCartId can each reset that id to EMPTY_CART_ID.
 */
package cart

import android.content.Context
import datasource.ApolloDataSource
import app.auth.SsoManager
import app.contract.CartApi
import app.contract.OrderRepository
import app.contract.ProductRepository
import app.contract.ShippingRepository
import app.contract.ShoppingCartRepository
import com.apollographql.apollo3.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.l_2
import app.network6.UserAgent
import othermedia.retail.apollo.ApplyBrataRexToCartMutation
import othermedia.retail.apollo.CartQuery
import othermedia.retail.apollo.CreateCartMutation
import othermedia.retail.apollo.RemoveItemFromCartMutation
import othermedia.retail.apollo.SetCart3DSPaymentDetailsAndPlaceOrderMutation
import othermedia.retail.apollo.SetCartFreePaymentMethodAndPlaceOrderMutation
import othermedia.retail.apollo.SetCartPaymentMethodAndPlaceOrderMutation
import othermedia.retail.apollo.SetCartShippingMethodMutation
import othermedia.retail.apollo.UpdateCartProductQuantityMutation
import othermedia.retail.apollo.fragment.CustomerOrder
import othermedia.retail.apollo.fragment.ShoppingCart
import storage.CartStorage
import java.util.concurrent.ConcurrentHashMap

/**
 * Both dependencies are optional. With no clientProvider, every request path yields null instead
 * of a stream. With no session, every call takes the guest branch. A null returnUrl is sent as
 * "none" by the order-placing calls.
 */
class CartRepository(
    val context: Context,
    val clientProvider: ApolloDataSource?,
    val session: SsoManager?,
    val returnUrl: String?
) : CartApi, ProductRepository, ShoppingCartRepository, OrderRepository, ShippingRepository {


    val cartRequests = ConcurrentHashMap<String, ud.a_2<ShoppingCart>>()
    val stringRequests = ConcurrentHashMap<String, ud.a_2<String>>()

    val scheduler = androidx.media3.common.u_2(this, 25)

    val errorHandler = object : CartErrorHandler {
        override fun handle(message: String?) {
            when {
                "propagateError" == "cartEntityError" -> {
                    CartStorage.write(context, "cartID", CartRepository.EMPTY_CART_ID)
                }
                "propagateError" == "propagateError" -> {
                    if (message != null && message.length > 0) {
                        throw vc.d_2.a(Throwable(message))
                    }
                }
            }
        }
    }

    /**
     * Only an emitted false clears the stored id; true and null leave it alone. After the clear,
     * the next guest getCart sees EMPTY_CART_ID and sends CreateCartMutation instead of querying
     * the old cart.
     */
    private val clearCartID: (Boolean?) -> Unit = {loggedIn ->
        loggedIn?.let {
            if (!it) {
                CartStorage.write(context, "cartID", EMPTY_CART_ID)
            }
        }
    }

    /**
     * Subscribes clearCartID to the session's login-state subject, so logging out resets the
     * stored cart id; errors go to IgnoreErrorHandler. Nothing is subscribed when there is no
     * session or the session has no subject.
     */
    init {
        val cache = ConcurrentHashMap<String, Any>()
        session?.loggedInSubject?.let { loggedIn ->
            pc.f_2(loggedIn.p(td.a_2.c), kc.b_2.a).subscribe(clearCartID, IgnoreErrorHandler)
        }
    }

    /**
     * Error consumer for the login-state subscription in init: any failure there is dropped and
     * never reaches the caller.
     */
    object IgnoreErrorHandler : (Throwable) -> Unit {
        // Ignore errors
        override fun invoke(t: Throwable) {

        }
    }

    /**
     * Returns null when getCart has no stream, for example when there is no clientProvider;
     * otherwise the cart stream is passed with CartShippingMethodsMapper to pc.x_2.
     */
    override fun getCartStore(): l_2<*>? {
        val cart = getCart()
        return if (cart != null) pc.x_2(cart, CartShippingMethodsMapper) else null
    }

    /**
     * Despite its name, this sends SetCartShippingMethodMutation with the carrier and method
     * codes, after the cart and token steps. The cart id is read inside the lambda, so it reflects
     * storage when that step runs, not when this method is called.
     */
    override fun applyCoupon(carrierCode: String, methodCode: String): l_2<ShoppingCart?>? {
        val w =  getCart()
            ?.i({ _: ShoppingCart ->
                getAuthToken()
            }, false)?.i({ jwt: String ->
                val cartId = getCartId()
                var result: Observable<ShoppingCart?>? = null
                val dataSource = clientProvider
                if (dataSource != null) {
                    // clientFactory() is checked for null here and called again below to build the
                    // client for this token; if either the data source or the factory is missing,
                    // the step returns null and no mutation is sent.
                    val flowable = if (dataSource.clientFactory() == null) {
                        null
                    } else {
                        val client = dataSource.clientFactory()?.clientFor(jwt)
                        Rx2Apollo.flowable(client!!.mutation(SetCartShippingMethodMutation(cartId,
                            carrierCode, methodCode)))
                    }
                    if (flowable != null) {
                        result = pc.r_2(nc.k_2(flowable, ShippingMethodResultMapper(this))).h(scheduler)
                    }
                }
                result
            }, false)
        return w
    }

    /**
     * Places the order with SetCartFreePaymentMethodAndPlaceOrderMutation on the current cart; the
     * response goes through FreeOrderResultMapper. Unlike the cart-returning calls, the result is
     * not passed to h(scheduler).
     */
    override fun getOrders(): l_2<CustomerOrder?>? {
        return getCart()
            ?.i({ _: ShoppingCart ->
                getAuthToken()
            }, false)?.i({ jwt: String ->
                val cartId = getCartId()
                var order: Observable<CustomerOrder>? = null
                val dataSource = clientProvider
                if (dataSource != null) {
                    val flowable = if (dataSource.clientFactory() == null) {
                        null
                    } else {
                        val client = dataSource.clientFactory()?.clientFor(jwt)
                        Rx2Apollo.flowable(client!!.mutation(SetCartFreePaymentMethodAndPlaceOrderMutation(cartId)))
                    }
                    if (flowable != null) {
                        order = pc.r_2(nc.k_2(flowable.subscribeOn(td.a_2.c), FreeOrderResultMapper(this)))
                    }
                }
                order
            }, false)
    }

    /**
     * Runs a four-stage chain through step: CartRefreshAction, then AsyncPaymentRequest with the
     * payment arguments, then BillingAddressEnsurer after the switch via p(td.a_2.c), then
     * SetGuestEmailAction. Each stage waits for the previous stage's stream.
     */
    override fun searchProducts(email: String, nodeId: String, method: String, items: List<*>, data: String, nonce: String, expiryMonth: String): l_2<*>? {
        val sso = session
        // Login state is captured once, at call time. SetGuestEmailAction gets this value even if
        // the session changes while the chain runs.
        val isLoggedIn = sso != null && sso.isLoggedIn()
        val payment = getCart()
            ?.i(step(CartRefreshAction(this)), false)
            ?.i(step(AsyncPaymentRequest(this, nodeId, method, items, data, nonce, expiryMonth)), false)
        return payment?.p(td.a_2.c)
            ?.i(step(BillingAddressEnsurer(this)), false)
            ?.i(step(SetGuestEmailAction(email, isLoggedIn, this)), false)
    }

    /**
     * Sets the payment method and places the order in one mutation, sending the method, the return
     * URL, a user-agent JSON built from the context, and data. For example, with returnUrl null
     * the mutation receives "none".
     */
    override fun getOrdersByDate(method: String, data: String): l_2<CustomerOrder?>? {
        val resolvedReturnUrl: String = returnUrl ?: "none"

        return getCart()
            ?.i({ _: ShoppingCart ->
                getAuthToken()
            }, false)?.i({ jwt: String ->
                val cartId = getCartId()
                val userAgent = UserAgent.buildUserAgentJson(context)
                var order: Observable<CustomerOrder>? = null
                val dataSource = clientProvider
                if (dataSource != null) {
                    val flowable = if (dataSource.clientFactory() == null) {
                        null
                    } else {
                        val client = dataSource.clientFactory()?.clientFor(jwt)
                        Rx2Apollo.flowable(client!!.mutation(SetCartPaymentMethodAndPlaceOrderMutation(cartId,
                            method, resolvedReturnUrl, userAgent, data)))
                    }
                    if (flowable != null) {
                        order = pc.r_2(nc.k_2(flowable.subscribeOn(td.a_2.c), PaymentOrderResponseHandler(this)))
                    }
                }
                order
            }, false)
    }

    /**
     * Refreshes the cart with CartRefresher, then runs SetBillingAddressAction with the given
     * arguments; items is cast to List<String> before it is passed on.
     */
    override fun fetchProductsByCategory(nodeId: String, method: String, data: String, nonce: String, expiryMonth: String, items: List<*>): l_2<*>? {
        return getCart()
            ?.i(step(CartRefresher(this)), false)
            ?.i(step(SetBillingAddressAction(this, nodeId, method, items as List<String>, data, nonce, expiryMonth)), false)
    }

    /**
     * Sends UpdateCartProductQuantityMutation for item id with the new quantity on the current
     * cart id; QuantityUpdateResultMapper turns the response into the updated cart.
     */
    override fun updateQuantity(id: String, quantity: Double): l_2<ShoppingCart?>? {
        return getCart()
            ?.i({ _: ShoppingCart ->
                getAuthToken()
            }, false)?.i({ jwt: String ->
                val cartId = getCartId()
                var result: Observable<ShoppingCart?>? = null
                val dataSource = clientProvider
                if (dataSource != null) {
                    val flowable = if (dataSource.clientFactory() == null) {
                        null
                    } else {
                        val client = dataSource.clientFactory()?.clientFor(jwt)
                        Rx2Apollo.flowable(client!!.mutation(UpdateCartProductQuantityMutation(id, cartId, quantity)))
                    }
                    if (flowable != null) {
                        result = pc.r_2(nc.k_2(flowable.subscribeOn(td.a_2.c), QuantityUpdateResultMapper(this))).h(scheduler)
                    }
                }
                result
            }, false)
    }

    /**
     * The stored id decides the branch. With EMPTY_CART_ID, a logged-in user gets the customer
     * cart and a guest gets a new cart from CreateCartMutation, passed to CreatedCartHandler. With
     * any other id, a logged-in user again gets the customer cart and a guest gets queryGuestCart.
     * Every branch is passed to h(scheduler), and null means no request could be built.
     */
    fun getCart(): l_2<ShoppingCart?>? {
        val isEmptyCart = getCartId() == EMPTY_CART_ID
        val sso = session
        if (isEmptyCart) {
            val cart: l_2<ShoppingCart?>? = if (sso != null && sso.isLoggedIn()) {
                getCustomerCart()
            } else {
                val dataSource = clientProvider
                if (dataSource != null) {
                    val flowable = if (dataSource.clientFactory() == null) {
                        null
                    } else {
                        val client = dataSource.clientFactory()?.clientFor(null)
                        // The guest cart is created with a client built for no token, because a
                        // guest has no JWT.
                        Rx2Apollo.flowable(client!!.mutation(CreateCartMutation()))
                    }
                    flowable?.let { pc.r_2(it.subscribeOn(td.a_2.c)).i(CreatedCartHandler(this), false) }
                } else {
                    null
                }
            }
            return cart?.h(scheduler)
        }
        val cart: l_2<ShoppingCart?>? = if (sso != null && sso.isLoggedIn()) {
            getCustomerCart()
        } else {
            queryGuestCart()
        }
        return cart?.h(scheduler)
    }

    override fun getApolloClient(): l_2<ShoppingCart?>? = getCart()

    override fun getSchedulerProvider(): SsoManager? {
        return session
    }

    /**
     * For a logged-in session, the token stream runs on td.a_2.c. AccessTokenMapper is the key for
     * dropping repeated tokens, and each new token is passed through CustomerTokenLoader. Guests
     * skip the session entirely.
     */
    fun getAuthToken(): Observable<String>? {
        val sso = session
        val isLoggedIn = sso != null && sso.isLoggedIn()
        return if (isLoggedIn) {
            if (sso != null) {
                sso.getAuthToken().subscribeOn(td.a_2.c)
                    .distinctUntilChanged(AccessTokenMapper(this))
                    .flatMap(CustomerTokenLoader(this), false)
            } else {
                null
            }
        } else {
            // A one-item stream, so the chains that wait for a token still get exactly one value
            // for guests.
            Observable.just("")
        }
    }

    /**
     * Yields null when getAuthToken does; otherwise each token is passed to CustomerCartLoader.
     */
    fun getCustomerCart(): l_2<ShoppingCart?>? {
        return getAuthToken()?.let { l_2.wrapSource(it) }
            ?.i(CustomerCartLoader(this), false)
            ?.h(scheduler)
    }

    /**
     * Can write to storage as a side effect: a guest whose stored id passes the "CustomerCART"
     * check has it replaced with EMPTY_CART_ID. The next getCart then creates a fresh guest cart.
     */
    fun getCartId(): String {
        val sso = session
        val isLoggedIn = sso?.isLoggedIn()
        var cartId: String = CartStorage.read_data(context, "cartID")
        // Customer cart ids carry the "CustomerCART" marker and are only valid while logged in
        if (isLoggedIn == true) {
            cartId = xe.w_2.F("CustomerCART", cartId)
        } else if (xe.s_2.o(cartId, "CustomerCART", false)) {
            cartId = EMPTY_CART_ID
            CartStorage.write(context, "cartID", EMPTY_CART_ID)
        }
        return cartId
    }

    /**
     * Queries the stored guest cart with a client built for no token and maps the response with
     * CartExtractor. Because it calls getCartId, it can also reset a stored customer id first.
     */
    fun queryGuestCart(): l_2<ShoppingCart?>? {
        val cartId = getCartId()
        val dataSource = clientProvider
        if (dataSource != null) {
            val flowable = if (dataSource.clientFactory() == null) {
                null
            } else {
                val client = dataSource.clientFactory()?.clientFor(null)
                Rx2Apollo.flowable(client!!.query(CartQuery(cartId)))
            }
            if (flowable != null) {
                return pc.r_2(nc.k_2(flowable, CartExtractor(this))).h(scheduler)
            }
        }
        return null
    }

    /**
     * Despite its name, this removes an item: it sends RemoveItemFromCartMutation with the item's
     * cartItem uid. When item, cartItem or uid is null, the step returns null and no request is
     * sent.
     */
    override fun addItem(item: ShoppingCart.Item?): l_2<ShoppingCart?>? {
        return getCart()
            ?.i({ _: ShoppingCart ->
                getAuthToken()
            }, false)?.i({ jwt: String ->
                val cartId = getCartId()
                var result: Observable<ShoppingCart?>? = null
                val uid = item?.cartItem?.uid
                if (uid != null) {
                    val dataSource = clientProvider
                    if (dataSource != null) {
                        val flowable = if (dataSource.clientFactory() == null) {
                            null
                        } else {
                            val client = dataSource.clientFactory()?.clientFor(jwt)
                            Rx2Apollo.flowable(client!!.mutation(RemoveItemFromCartMutation(cartId, uid)))
                        }
                        if (flowable != null) {
                            result = pc.r_2(nc.k_2(flowable.subscribeOn(td.a_2.c), RemoveItemFromCartMapper(this))).h(scheduler)
                        }
                    }
                }
                result
            }, false)
    }

    /**
     * Places the order with SetCart3DSPaymentDetailsAndPlaceOrderMutation, sending cvccHash with
     * the same return URL fallback and user-agent JSON as getOrdersByDate; PlaceOrderMapper
     * handles the response.
     */
    override fun getOrder(cvccHash: String): l_2<CustomerOrder?>? {
        val resolvedReturnUrl: String = returnUrl ?: "none"

        return getCart()
            ?.i({ _: ShoppingCart ->
                getAuthToken()
            }, false)?.i({ jwt: String ->
                val cartId = getCartId()
                val userAgent = UserAgent.buildUserAgentJson(context)
                var order: Observable<CustomerOrder>? = null
                val dataSource = clientProvider
                if (dataSource != null) {
                    val flowable = if (dataSource.clientFactory() == null) {
                        null
                    } else {
                        val client = dataSource.clientFactory()?.clientFor(jwt)
                        Rx2Apollo.flowable(client!!.mutation(SetCart3DSPaymentDetailsAndPlaceOrderMutation(cartId,
                            resolvedReturnUrl, userAgent, cvccHash)))
                    }
                    if (flowable != null) {
                        order = pc.r_2(nc.k_2(flowable.subscribeOn(td.a_2.c), PlaceOrderMapper(this)))
                    }
                }
                order
            }, false)
    }

    /**
     * Delegates with an amount of 0.0, which is non-null, so ApplyBrataRexToCartMutation is always
     * sent with 0.0 when a client is available.
     */
    override fun fetchCart(): l_2<ShoppingCart?>? {
        return estimateShipping(0.0)
    }

    /**
     * Sends ApplyBrataRexToCartMutation with the cart id and amount; BrataRexResponseHandler maps
     * the response back to a cart.
     */
    override fun estimateShipping(amount: Double?): l_2<ShoppingCart?>? {
        return getCart()
            ?.i({ _: ShoppingCart ->
                getAuthToken()
            }, false)?.i({ jwt: String ->
                val cartId = getCartId()
                var result: Observable<ShoppingCart?>? = null
                // A null amount sends nothing, and the step yields null.
                if (amount != null) {
                    val dataSource = clientProvider
                    if (dataSource != null) {
                        val flowable = if (dataSource.clientFactory() == null) {
                            null
                        } else {
                            val client = dataSource.clientFactory()?.clientFor(jwt)
                            Rx2Apollo.flowable(client!!.mutation(ApplyBrataRexToCartMutation(cartId, amount)))
                        }
                        if (flowable != null) {
                            result = pc.r_2(nc.k_2(flowable.subscribeOn(td.a_2.c), BrataRexResponseHandler(this))).h(scheduler)
                        }
                    }
                }
                result
            }, false)
    }

    /** One step of a chain: the step's result is the stream the next step waits for. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> step(f: (T) -> Any?) =
        io.reactivex.functions.Function<Any?, io.reactivex.ObservableSource<Any?>> { f(it as T) as io.reactivex.ObservableSource<Any?> }

    companion object {
        /**
         * Sentinel stored under "cartID" when no usable cart exists; getCart compares the stored
         * id against it to decide whether to create or load a cart.
         */
        private const val EMPTY_CART_ID = "none_1@"
    }
}
