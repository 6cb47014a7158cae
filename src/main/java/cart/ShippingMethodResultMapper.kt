/*
 * Maps each shipping-method response to a cart. onError runs unconditionally, and a null argument
 * means either no errors or errors that could not be serialised.
 */
package cart

import com.apollographql.apollo3.api.ApolloResponse
import com.google.gson.Gson
import othermedia.retail.apollo.SetCartShippingMethodMutation
import othermedia.retail.apollo.fragment.ShoppingCart

/**
 * Maps the set-shipping-method response to the updated cart, reporting GraphQL errors first.
 */
class ShippingMethodResultMapper(private val owner: CartRepository) : Function1<ApolloResponse<SetCartShippingMethodMutation.Data>, ShoppingCart?> {
    override fun invoke(response: ApolloResponse<SetCartShippingMethodMutation.Data>): ShoppingCart? {
        owner.errorHandler.onError(response.errors?.let {
            try {
                Gson().toJson(it)
            } catch (e: Exception) {
                // A Gson failure never stops the mapping; the cart below is still read.
                null
            }
        })
        // An error-only response without data yields null here.
        return response.data?.setShippingMethodsOnCart?.cart?.shoppingCart
    }
}
