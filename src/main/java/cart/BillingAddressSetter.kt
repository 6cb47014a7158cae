package cart

import com.apollographql.apollo3.rx2.Rx2Apollo
import com.google.gson.Gson
import io.reactivex.l_2
import io.reactivex.schedulers.Schedulers
import othermedia.retail.apollo.SetCartShippingAsBillingAddressMutation
import othermedia.retail.apollo.fragment.ShoppingCart

/**
 * Second step of BillingAddressEnsurer's chain: with the token it is given, copies the cart's
 * shipping address to its billing address and hands on the updated cart. Null without a client
 * provider or client factory.
 */
class BillingAddressSetter(private val repository: CartRepository) : Function1<String, l_2<ShoppingCart?>?> {
    override fun invoke(token: String): l_2<ShoppingCart?>? {
        val cartId = repository.getCartId()
        val factory = repository.clientProvider?.getApolloClientFactory() ?: return null
        val responses = Rx2Apollo.flowable(factory.create(token).mutation(SetCartShippingAsBillingAddressMutation(cartId)))
            .subscribeOn(Schedulers.io())
            .map { response ->
                // Errors are reported as CartResponseMapper reports them; a response without a
                // cart ends the stream with an error.
                repository.errorHandler.report(response.errors?.let { try { Gson().toJson(it) } catch (e: Exception) { null } })
                response.data?.setBillingAddressOnCart?.cart?.shoppingCart
            }
            .toObservable()
        return l_2.wrapSource(responses)
    }
}
