/*
 * Builds the request stream for a cart's payment methods with a given token, then feeds each
 * response through PaymentMethodsExtractor.
 */
package cart

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.rx2.Rx2Apollo
import othermedia.retail.apollo.PaymentMethodsQuery

class PaymentMethodsFetcher :
    Function1<String, pc.f_2<*>?>
{
    override fun invoke(token: String): pc.f_2<*>? {

        val cartId = repository.getCartId()
        // A missing client provider or client factory gives a null result rather than a stream.
        val source = repository.clientProvider ?: return null
        val flowable = if (source.getClientFactory() == null) {
            null
        } else {
            val client = source.getClientFactory()?.getClient(token)
            // The cart id is read once per call, and the country argument is always "GB".
            Rx2Apollo.flowable(client!!.query(PaymentMethodsQuery(cartId, Optional.present("GB"))))
        }
        return flowable?.let {
            pc.f_2(pc.r_2(nc.k_2(it, PaymentMethodsExtractor(repository))), kc.b_2.a)
        }
    }

    constructor(repository: CartRepository) {
        this.repository = repository
    }

    private val repository: CartRepository
}
