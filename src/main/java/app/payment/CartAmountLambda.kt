/*
 * Fills the shared PaymentDetails with the cart's grand total, then builds the stream that fetches
 * Adyen payment methods with the service's auth token. Each response goes to PaymentMethodMatcher,
 * which writes into the same PaymentDetails object.
 */
package app.payment

import android.util.Log
import cart.PaymentMethodsFetcher as FetchPaymentMethodsLambda
import io.reactivex.ObservableSource
import othermedia.retail.apollo.PaymentMethodsQuery
import othermedia.retail.apollo.fragment.ShoppingCart
import pc.x_2
import kotlin.math.roundToLong


class CartAmountLambda constructor(
    private val data: PaymentDetails,
    private val paymentMethodName: PaymentMethodType,
    private val repository: CardRepository
) : (ShoppingCart) -> x_2<*, PaymentDetails>? {

    override fun invoke(cart : ShoppingCart): x_2<*, PaymentDetails>? {
        val priceMoney = cart.prices?.grand_total?.priceMoney
        data.apply {
            // Stores the amount in hundredths, and rounding absorbs floating error: 19.99 times
            // 100 is 1998.9999999999998, which rounds to 1999.
            amount.value = priceMoney?.value?.toDouble()?.times(100)?.roundToLong() ?:-1
            Log.d("aaa","getCardDataFromServer: ${amount.value}")
            amount.currency = priceMoney?.currency?.rawValue ?: ""
        }

        // Returns null when cartFacade, its service or the auth token is null.
        return (repository as CheckoutRepositoryImpl).cartFacade?.let { cartFacade ->
            val service = cartFacade.service
            service?.getAuthToken()
                ?.let { authToken ->
                    val fetchPaymentMethods = FetchPaymentMethodsLambda(service)
                    authToken.flatMap { fetchPaymentMethods(it) as ObservableSource<PaymentMethodsQuery.AdyenPaymentMethods> }
                }
                ?.subscribeOn(td.a_2.b)
                ?.let { paymentMethods ->
                    val paymentMethodMatcher = PaymentMethodMatcher(data, paymentMethodName, repository)
                    x_2<PaymentMethodsQuery.AdyenPaymentMethods, PaymentDetails>(paymentMethods) { paymentMethodMatcher(it) }
                }
        }
    }
}
