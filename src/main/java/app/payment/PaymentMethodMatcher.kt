/*
 * Picks from the fetched Adyen methods the first whose type equals the name mapped for this method
 * type, stores it on data and records data as the repository's cardData.
 */
package app.payment

import com.adyen.checkout.components.core.PaymentMethod
import com.google.gson.Gson
import othermedia.retail.apollo.PaymentMethodsQuery


class PaymentMethodMatcher constructor(
    private val data: PaymentDetails?,
    private val paymentMethodName: PaymentMethodType,
    private val repository: CardRepository
) : (PaymentMethodsQuery.AdyenPaymentMethods) -> PaymentDetails? {

    override fun invoke(methods: PaymentMethodsQuery.AdyenPaymentMethods): PaymentDetails? =
        data?.apply {
            // Matching is case-sensitive, and first throws NoSuchElementException when no entry
            // matches; a null method list leaves paymentMethod null.
            paymentMethod = methods.paymentMethodsResponse?.paymentMethods
                ?.map { it?.cartPaymentMethod }
                ?.map { PaymentMethod.SERIALIZER.a(xi.c(Gson().toJson(it))) }
                ?.first {
                    (repository as CheckoutRepositoryImpl).paymentMethodTypes[paymentMethodName]
                        .equals(it.type, ignoreCase = false)
                }
        }.also { repository.cardData = it }
}
