/*
 * Runs as a step once a cart is available. It either passes the cart straight through or replaces
 * it with the result of setting the guest email on the current cart id.
 */
package cart

import com.apollographql.apollo3.rx2.Rx2Apollo
import io.reactivex.Observable
import othermedia.retail.apollo.SetCartGuestEmailMutation
import othermedia.retail.apollo.fragment.ShoppingCart

class SetGuestEmailAction(private val email: String?, private val guest: Boolean, private val repository: CartRepository) : Function1<ShoppingCart, Observable<*>?> {

    override fun invoke(cart: ShoppingCart): Observable<*>? {
        // No request is made when there is no email or the guest flag is set; the same cart is
        // emitted once.
        return if (email.isNullOrEmpty() || guest) {
            Observable.just(cart)
        } else {
            val cartId = repository.getCartId()
            val cartMutation: Observable<*>? = repository.clientProvider?.let { clientProvider ->
                val responses = if (clientProvider.getApolloClientFactory() == null) {
                    null
                } else {
                    // The client is created with a null token. This chain sets no subscribeOn
                    // scheduler of its own, unlike the add-to-cart action.
                    val apolloClient = clientProvider.getApolloClientFactory()?.createClient(null)
                    Rx2Apollo.flowable(apolloClient!!.mutation(SetCartGuestEmailMutation(cartId, email!!)))
                }
                // Yields null when there is no clientProvider or no client factory.
                responses?.map(GuestEmailResponseHandler(repository))?.toObservable()?.distinctUntilChanged(repository.scheduler)
            }
            cartMutation
        }
    }
}
