/*
 * Maps the free-payment place-order response to the placed CustomerOrder, returning null when
 * data, placeOrder or order is absent.
 */
package cart

import com.apollographql.apollo3.api.ApolloResponse
import com.google.gson.Gson
import othermedia.retail.apollo.SetCartFreePaymentMethodAndPlaceOrderMutation
import othermedia.retail.apollo.fragment.CustomerOrder

class FreeOrderResultMapper(private val owner: CartRepository) : Function1<ApolloResponse<SetCartFreePaymentMethodAndPlaceOrderMutation.Data>,
        CustomerOrder?> {
    override fun invoke(response: ApolloResponse<SetCartFreePaymentMethodAndPlaceOrderMutation.Data>): CustomerOrder? {

        // Errors are reported as a JSON string before mapping. onError still runs, with null, when
        // there are no errors or serialization fails.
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
