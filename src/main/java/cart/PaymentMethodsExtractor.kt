/*
 * Extracts the payment methods from a raw Apollo payment methods response, throwing when the
 * response has any errors; a response without data yields null.
 */
package cart

import com.apollographql.apollo3.api.ApolloResponse
import othermedia.retail.apollo.PaymentMethodsQuery

class PaymentMethodsExtractor(repository: CartRepository) :
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): PaymentMethodsQuery.AdyenPaymentMethods? {

        val response = (p1 as ApolloResponse<*>)
        if (response.errors != null && response.errors!!.isNotEmpty()) {
            throw vc.d_2.a(Throwable(response.errors.toString()))
        }

        val data = response.data as PaymentMethodsQuery.Data?

        return data?.adyenPaymentMethods
    }

}
