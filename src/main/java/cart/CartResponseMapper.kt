/*
 * Maps a billing-address mutation response to the shopping cart it carries. Before mapping, it
 * reports any GraphQL errors to the owner's error handler as JSON.
 */
package cart

import com.apollographql.apollo3.api.ApolloResponse
import com.google.gson.Gson
import othermedia.retail.apollo.SetCartBillingAddressMutation
import othermedia.retail.apollo.fragment.ShoppingCart

class CartResponseMapper(private val owner: CartRepository) : Function1<ApolloResponse<*>, ShoppingCart?> {
    override fun invoke(response: ApolloResponse<*>): ShoppingCart? {
        val errors = response.errors
        // report runs on every response. It receives null when there are no errors or when Gson
        // throws while serialising them.
        owner.errorHandler.report(if (errors != null) try {
            Gson().toJson(errors)
        } catch (e: Exception) {
            null
        } else null)
        // A null data, setBillingAddressOnCart or cart makes the result null.
        val data: SetCartBillingAddressMutation.Data? = response.data as SetCartBillingAddressMutation.Data?
        return data?.setBillingAddressOnCart?.cart?.shoppingCart
    }
}
