/*
 * Builds the add-to-cart request for a configurable product. When invoked with an auth token, it
 * reads the current cart id and sends AddProductToCartMutation through a client created for that
 * token. It then turns each response into a ShoppingCart via AddToCartResponseHandler. The result
 * is null when the repository has no clientProvider or that provider has no client factory.
 */
package cart

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import othermedia.retail.apollo.AddProductToCartMutation
import othermedia.retail.apollo.type.EnteredOptionInput

class AddConfigurableToCartAction(
    private val repository: CartRepository,
    private val sku: String,
    private val selectedOptions: List<String?>,
    private val enteredOptions: List<EnteredOptionInput?>?,
    private val quantity: Double
) : Function1<String, Observable<*>?> {
    override fun invoke(token: String): Observable<*>? {
        // The cart id is read on every invoke, so it follows the repository's state at call time,
        // not at construction.
        val cartId = repository.getCartId()
        val cartMutation: Observable<*>? = repository.clientProvider?.let { clientProvider ->
            val responses = if (clientProvider.getApolloClientFactory() == null) {
                null
            } else {
                // A null enteredOptions list becomes Optional.absent, so the mutation omits that
                // variable instead of sending a value.
                val optionsInput = enteredOptions?.let { Optional.present<List<EnteredOptionInput?>>(it) } ?: Optional.absent()
                val apolloClient = clientProvider.getApolloClientFactory()?.createClient(token)
                Rx2Apollo.flowable(
                    apolloClient!!.mutation(
                        AddProductToCartMutation(
                            sku, selectedOptions as List<String>,
                            optionsInput,
                            cartId, quantity
                        )
                    )
                )
            }
            // The network work is subscribed on the io scheduler. Each reply goes through the
            // response handler, and distinctUntilChanged with repository.scheduler filters
            // consecutive repeats.
            responses?.subscribeOn(Schedulers.io())
                ?.map(AddToCartResponseHandler(repository))
                ?.toObservable()
                ?.distinctUntilChanged(repository.scheduler)
        }
        return cartMutation
    }
}
