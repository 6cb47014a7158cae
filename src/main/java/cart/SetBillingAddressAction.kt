/*
 * Builds the billing-address mutation for the repository's current cart, using a client created
 * for the given token, and returns it as an Rx Observable of mapped cart responses.
 */
package cart

import com.apollographql.apollo3.rx2.Rx2Apollo
import io.reactivex.schedulers.Schedulers
import othermedia.retail.apollo.SetCartBillingAddressMutation

class SetBillingAddressAction(
    private val presenter: CartRepository,
    private val firstName: String,
    private val lastName: String,
    private val streets: List<String>,
    private val city: String,
    private val postcode: String,
    private val telephone: String) :
    ((String) -> Any?){
        /**
         * Every address sent by this action carries this fixed country code.
         */
        private val countryCode: String = "GB"

    override fun invoke(token: String): Any? {
        val cartId = presenter.getCartId()
        // If clientProvider or its client factory is null, invoke returns null instead of an
        // Observable, so callers must handle both results.
        return presenter.clientProvider?.let { provider ->
            if (provider.getApolloClientFactory() == null) {
                null
            } else {
                val client = provider.getApolloClientFactory()?.create(token)!!
                // The Flowable built here is subscribed on Schedulers.io(), and each response is
                // mapped by CartResponseMapper before it becomes an Observable.
                Rx2Apollo.flowable(
                    client.mutation(
                        SetCartBillingAddressMutation(
                            cartID = cartId,
                            firstName = firstName,
                            lastName = lastName,
                            streets = streets,
                            city = city,
                            postcode = postcode,
                            countryCode = countryCode,
                            telephone = telephone
                        )
                    )
                )
            }
        }?.subscribeOn(Schedulers.io())
            ?.map(CartResponseMapper(presenter))
            ?.toObservable()
            ?.distinctUntilChanged(presenter.scheduler)
    }

}
