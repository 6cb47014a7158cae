/*
 * Maps a paid place-order response to the resulting CustomerOrder, or to null when placeOrder or
 * its order is absent.
 */
package cart

import com.apollographql.apollo3.api.ApolloResponse
import com.google.gson.Gson
import othermedia.retail.apollo.SetCartPaymentMethodAndPlaceOrderMutation
import othermedia.retail.apollo.fragment.CustomerOrder

class PaymentOrderResponseHandler(private val owner: CartRepository) : Function1<ApolloResponse<SetCartPaymentMethodAndPlaceOrderMutation.Data>,
        CustomerOrder?> {
    override fun invoke(response: ApolloResponse<SetCartPaymentMethodAndPlaceOrderMutation.Data>): CustomerOrder? {

        // Errors are serialized with Gson and handed to the error handler. A serialization
        // exception yields null, the same as having no errors.
        val errorString = response.errors?.let {
            try {
                Gson().toJson(response.errors)
            } catch (e: Exception) {
                null
            }
        }
        owner.errorHandler.onError(errorString)


        return response.data?.placeOrder?.order?.customerOrder
    }
}
