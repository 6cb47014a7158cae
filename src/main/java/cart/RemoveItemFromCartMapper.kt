/*
 * Maps a remove-item mutation response to the updated ShoppingCart after reporting its errors, as
 * Gson JSON, to the repository's error handler.
 */
package cart

import com.apollographql.apollo3.api.ApolloResponse
import com.google.gson.Gson
import othermedia.retail.apollo.RemoveItemFromCartMutation
import othermedia.retail.apollo.fragment.ShoppingCart

class RemoveItemFromCartMapper(private val presenter: CartRepository) :
    ((Any?) -> ShoppingCart?) {
    override fun invoke(it: Any?): ShoppingCart? {
        val response = (it as ApolloResponse<RemoveItemFromCartMutation.Data>)

        // Null is passed to handle when there are no errors or when serialization fails.
        presenter.errorHandler.handle(response.errors?.let {
            try {
                val x: String? = Gson().toJson(response.errors)
                x
            } catch (ex: Exception) {
                null
            }
        })

        return response.data?.removeItemFromCart?.cart?.shoppingCart
    }
}
