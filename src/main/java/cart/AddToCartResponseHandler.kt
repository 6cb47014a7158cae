/*
 * Maps an add-to-cart response to the updated ShoppingCart. It first reports GraphQL errors to the
 * repository's error handler, then raises the first user error by its code. It returns null when
 * data or the cart is missing.
 */
package cart

import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import com.google.gson.Gson
import errors.raiseUserError
import othermedia.retail.apollo.AddProductToCartMutation
import othermedia.retail.apollo.fragment.ShoppingCart

class AddToCartResponseHandler(private val owner: CartRepository) : Function1<ApolloResponse<AddProductToCartMutation.Data>, ShoppingCart?> {
    override fun invoke(response: ApolloResponse<AddProductToCartMutation.Data>): ShoppingCart? {

        // Gson failures are swallowed, so onError receives null both when there are no errors and
        // when serialization throws.
        val errorString = response.errors?.let {
            try {
                Gson().toJson(response.errors)
            } catch (e: Exception) {
                null
            }
        }
        owner.errorHandler.onError(errorString)

        val data = response.data
        Log.d("aaa", "handleUserErrorsForAddConfigurableProduct")
        // Only the first non-null user error is raised; any later ones are ignored.
        data?.addProductsToCart?.user_errors?.filterNotNull()?.getOrNull(0)
            ?.let { handleUserErrorsForAddConfigurableProduct(it) }

        return data?.addProductsToCart?.cart?.shoppingCart
    }

    private fun handleUserErrorsForAddConfigurableProduct(user_error: AddProductToCartMutation.User_error) {
        Log.d("aaa", "handleUserError ${user_error.code.rawValue} ${user_error.message}")
        // A null raw value, or a code outside the five listed, raises nothing. Each listed code is
        // passed on as the same string.
        user_error.code.rawValue?.let {
            when (it) {
                "PRODUCT_NOT_FOUND" -> {
                    raiseUserError("PRODUCT_NOT_FOUND")
                }

                "PERMISSION_DENIED" -> {
                    raiseUserError("PERMISSION_DENIED")
                }

                "NOT_SALABLE" -> {
                    raiseUserError("NOT_SALABLE")
                }

                "INSUFFICIENT_STOCK" -> {
                    raiseUserError("INSUFFICIENT_STOCK")
                }

                "UNDEFINED" -> {
                    raiseUserError("UNDEFINED")
                }
            }
        }
    }
}
