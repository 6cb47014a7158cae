package cart

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.rx2.Rx2Apollo
import io.reactivex.schedulers.Schedulers
import othermedia.retail.apollo.SetCartShippingAddressMutation

/**
 * The shipping-address step of CartRepository.fetchProductsByCategory: sends the address the
 * shipping form gathered for the current cart, with the same token and country as the billing step
 * (SetBillingAddressAction).
 */
class AsyncPaymentRequest(
    private val repository: CartRepository,
    private val firstName: String,
    private val lastName: String,
    private val streets: List<*>,
    private val city: String,
    private val postcode: String,
    private val telephone: String
) : (String) -> Any? {

    override fun invoke(token: String): Any? {
        val cartId = repository.getCartId()
        val client = repository.clientProvider?.clientFactory()?.clientFor(token) ?: return null
        return Rx2Apollo.flowable(client.mutation(SetCartShippingAddressMutation(cartId, firstName, lastName,
            streets.map { it.toString() }, city, postcode, "GB", Optional.present(telephone))))
            .subscribeOn(Schedulers.io())
            .map(CartResponseMapper(repository))
            .toObservable()
            .distinctUntilChanged(repository.scheduler)
    }
}
