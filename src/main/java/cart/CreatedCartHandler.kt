package cart

import com.apollographql.apollo3.api.ApolloResponse
import io.reactivex.Observable
import othermedia.retail.apollo.CreateCartMutation
import othermedia.retail.apollo.fragment.ShoppingCart
import storage.CartStorage

/**
 * Stores the id of a newly created guest cart under "cartID" and loads that cart. No id leaves
 * the stored id as it is and gives no cart.
 */
class CreatedCartHandler(private val owner: CartRepository) : Function1<ApolloResponse<CreateCartMutation.Data>, Observable<ShoppingCart?>> {
    override fun invoke(response: ApolloResponse<CreateCartMutation.Data>): Observable<ShoppingCart?> {
        val cartId = response.data?.createEmptyCart ?: return Observable.empty()
        CartStorage.write(owner.context, "cartID", cartId)
        return owner.queryGuestCart() ?: Observable.empty()
    }
}
