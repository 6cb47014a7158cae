/*
 * Handles a MergeCartsMutation response. It reports the response's errors, stores the merged
 * cart's id under "cartID" with a "CustomerCART" prefix, and returns the merged cart, or null when
 * there is none.
 */
package cart

import com.apollographql.apollo3.api.ApolloResponse
import com.google.gson.Gson
import othermedia.retail.apollo.MergeCartsMutation
import storage.CartStorage

class MergeCartsMapper(private val cartStore: CartRepository) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?): Any? {

        val response = item as ApolloResponse<MergeCartsMutation.Data>

        // The handler is called on every response; when there are no errors, or serializing them
        // fails, it receives null.
        cartStore.errorHandler.onError(
            try {
                response.errors?.let { errors -> Gson().toJson(errors) }
            } catch (error: Exception) {
                null
            }
        )

        "CustomerCART${response.data?.mergeCarts?.shoppingCart?.id ?: "none_1@"}"
            .also {
                // With cart id "abc" the stored value is "CustomerCARTabc"; without an id it is
                // the prefix followed by the literal used elsewhere.
                CartStorage.putString(cartStore.context,"cartID", it)
            }

        return response.data
            ?.mergeCarts
            ?.shoppingCart
    }
}
