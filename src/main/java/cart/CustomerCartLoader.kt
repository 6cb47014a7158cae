package cart

import com.apollographql.apollo3.rx2.Rx2Apollo
import io.reactivex.Observable
import othermedia.retail.apollo.CustomerCartQuery
import othermedia.retail.apollo.fragment.ShoppingCart

/**
 * Loads the signed-in customer's cart with the given token, the guest cart merged in; no client gives no cart.
 */
class CustomerCartLoader(private val owner: CartRepository) : Function1<String, Observable<ShoppingCart>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(jwt: String): Observable<ShoppingCart> {
        val client = owner.clientProvider?.clientFactory()?.clientFor(jwt) ?: return Observable.empty()
        return Rx2Apollo.flowable(client.query(CustomerCartQuery())).toObservable()
            .flatMap { response ->
                val cart = CustomerCartMapper(owner).invoke(response) as ShoppingCart?
                // A guest cart kept from before the sign-in is merged into it (MergeGuestCartFunction).
                if (cart == null) Observable.empty() else MergeGuestCartFunction(owner, jwt).invoke(cart) as Observable<ShoppingCart>
            }
    }
}
