/*
 * Turns a raw Apollo cart response into the shopping cart fragment. If the response has errors or
 * no shopping cart, the stored "cartID" is overwritten with a fixed marker. Errors also go to the
 * repository's error handler as JSON text.
 */
package cart

import com.apollographql.apollo3.api.ApolloResponse
import com.google.gson.Gson
import othermedia.retail.apollo.CartQuery
import othermedia.retail.apollo.fragment.ShoppingCart
import storage.CartStorage

class CartExtractor(repository: CartRepository) : Function1<Any?, ShoppingCart?> {

    override fun invoke(p1: Any?): ShoppingCart? {
        // Any argument that is not an ApolloResponse throws ClassCastException.
        val response = (p1 as ApolloResponse<*>)
        if (response.errors != null && response.errors!!.isNotEmpty()) {
            CartStorage.putString(repository.context, "cartID", "none_1@")
            repository.errorHandler.onError(response.errors?.let {
                try {
                    Gson().toJson(it)
                } catch (e: Exception) {
                    null
                }
            })
        }
        val data = (response.data as CartQuery.Data?)?.cart?.shoppingCart
        if (data == null) {
            CartStorage.putString(repository.context, "cartID", "none_1@")
        }

        return data
    }

    private val repository: CartRepository = repository
}
