package cart

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.rx2.Rx2Apollo
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import othermedia.retail.apollo.SetCartShippingAddressMutation

/**
 * The shipping-address step of CartRepository.searchProducts: sends the address the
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
            .map { response ->
                // Errors are reported as CartResponseMapper reports them (that mapper reads the
                // billing mutation's data); the shipping mutation's data carries the cart here.
                repository.errorHandler.report(response.errors?.let { try { Gson().toJson(it) } catch (e: Exception) { null } })
                response.data?.setShippingAddressesOnCart?.cart?.shoppingCart
            }
            .toObservable()
            .distinctUntilChanged(repository.scheduler)
    }
}
