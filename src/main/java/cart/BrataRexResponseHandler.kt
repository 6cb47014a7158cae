/*
 * Maps an ApplyBrataRexToCart response to the cart fragment, or to null when data or that field is
 * missing.
 */
package cart

import com.apollographql.apollo3.api.ApolloResponse
import com.google.gson.Gson
import othermedia.retail.apollo.ApplyBrataRexToCartMutation
import othermedia.retail.apollo.fragment.ShoppingCart

class BrataRexResponseHandler(private val owner: CartRepository) : Function1<ApolloResponse<ApplyBrataRexToCartMutation.Data>, ShoppingCart?> {
    override fun invoke(response: ApolloResponse<ApplyBrataRexToCartMutation.Data>): ShoppingCart? {

        // Errors go to the error handler as JSON. onError is still called, with null, when there
        // are none or Gson throws.
        val errorString = response.errors?.let {
            try {
                Gson().toJson(response.errors)
            } catch (e: Exception) {
                null
            }
        }
        owner.errorHandler.onError(errorString)

        return response.data?.applyBrataRexToCart?.shoppingCart
    }
}
