/*
 * Maps a place-order mutation response to its CustomerOrder, first passing the response errors,
 * serialized to JSON by Gson, to the repository's error handler.
 */
package cart

import com.apollographql.apollo3.api.ApolloResponse
import com.google.gson.Gson
import othermedia.retail.apollo.SetCart3DSPaymentDetailsAndPlaceOrderMutation
import othermedia.retail.apollo.fragment.CustomerOrder

class PlaceOrderMapper(private val presenter: CartRepository):
(Any?) -> CustomerOrder?{
    override fun invoke(value: Any?): CustomerOrder? {
        val response = (value as ApolloResponse<SetCart3DSPaymentDetailsAndPlaceOrderMutation.Data>)
        // handle is called on every response, and it gets null both when there are no errors and
        // when serialization throws.
        presenter.errorHandler.handle(response.errors?.let {
            try {
                val x: String? = Gson().toJson(response.errors)
                x
            } catch (ex: Exception) {
                null
            }
        })
        return response.data?.placeOrder?.order?.customerOrder
    }

}
