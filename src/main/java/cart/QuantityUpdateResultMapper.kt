/*
 * Serves as a mapping step over update responses. The error handler is called on every response,
 * with null when there are no errors.
 */
package cart

import com.apollographql.apollo3.api.ApolloResponse
import com.google.gson.Gson
import othermedia.retail.apollo.UpdateCartProductQuantityMutation
import othermedia.retail.apollo.fragment.ShoppingCart

/**
 * Maps the quantity update response to the updated cart, reporting GraphQL errors first.
 */
class QuantityUpdateResultMapper(private val owner: CartRepository) : Function1<ApolloResponse<UpdateCartProductQuantityMutation.Data>, ShoppingCart?> {
    override fun invoke(response: ApolloResponse<UpdateCartProductQuantityMutation.Data>): ShoppingCart? {
        owner.errorHandler.onError(response.errors?.let {
            try {
                Gson().toJson(it)
            } catch (e: Exception) {
                // If serialising the errors throws, null is reported, the same as no errors, and
                // the cart is still returned.
                null
            }
        })
        // Null when data, updateCartItems or cart is missing.
        return response.data?.updateCartItems?.cart?.shoppingCart
    }
}
