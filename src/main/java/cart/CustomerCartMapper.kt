/*
 * Returns the customer's shopping cart from a CustomerCartQuery response. When the response has
 * GraphQL errors, it reports them as JSON, overwrites the stored "cartID" with the literal that
 * MergeGuestCartFunction checks for, and still returns any cart data that is present.
 */
package cart

import com.apollographql.apollo3.api.ApolloResponse
import com.google.gson.Gson
import othermedia.retail.apollo.CustomerCartQuery
import storage.CartStorage

class CustomerCartMapper(private val cartStore: CartRepository) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: Any?): Any? {
        val resp = response as ApolloResponse<CustomerCartQuery.Data>
        when {
            !resp.errors.isNullOrEmpty() -> {
                cartStore.errorHandler.onError(
                    try {
                        // If serializing the errors fails, the handler gets null instead of an
                        // exception.
                        resp.errors?.let { Gson().toJson(it) }
                    } catch (e: Exception) {
                        null
                    }
                )
                CartStorage.putString(cartStore.context,"cartID", "none_1@")
            }
        }
        // Null when the response has no data or no cart.
        return resp.data?.customerCart?.shoppingCart
    }
}
