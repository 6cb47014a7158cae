/*
 * Builds the checkout payment stream: placeOrder fetches the cart through the Apollo client, lets
 * CartAmountLambda fill a fresh PaymentDetails with the grand total, and lets PaymentMethodMatcher
 * add the matching Adyen method before the result is checked. submitOrder wraps that stream and
 * maps each result to whether cardData, which the matcher writes, has been set. Every method casts
 * this to CheckoutRepositoryImpl, so an instance of any other type fails with ClassCastException.
 */
package app.payment

import android.util.Log
import app.contract.CheckoutRepository
import com.google.gson.Gson
import io.reactivex.l_2
import java.util.ArrayList
import java.util.HashMap
import othermedia.retail.apollo.fragment.CustomerOrder
import pc.m_2
import pc.x_2


open class CardRepository: CheckoutRepository {

    var cardData: PaymentDetails? = null

    init {
        HashMap<Any, Any>()
    }

    override fun getOrders(): l_2<CustomerOrder?>? =
        (this as CheckoutRepositoryImpl).cartFacade?.getOrders()

    override fun getOrdersByDate(orderId: String, data: String): l_2<CustomerOrder?>? =
        (this as CheckoutRepositoryImpl).cartFacade?.getOrdersByDate(orderId, data)

    override fun placeOrder(paymentMethodName: PaymentMethodType): l_2<PaymentDetails> {

        var data : PaymentDetails? = null
        val flowableList = ArrayList<l_2<PaymentDetails>>()

        Log.d("aaa","getCardDataFromServer call: ")

        data = PaymentDetails()
        val repository = this as CheckoutRepositoryImpl
        // Only a method type with an entry in paymentMethodTypes is fetched. Otherwise, or when
        // cartFacade or its client is null, the list stays empty and the error branch below is
        // returned.
        val cartFlowable = if (repository.paymentMethodTypes.containsKey(paymentMethodName)) {
            repository.cartFacade?.getApolloClient()?.run {
                val cartAmountLambda = CartAmountLambda(data, paymentMethodName, this@CardRepository)
                i({ cartAmountLambda(it) }, false)
            }
        } else {
            null
        }
        if (cartFlowable != null) {
            flowableList.add(cartFlowable)
        }

        return if (flowableList.isNotEmpty()){
            // CartAmountLambda writes -1 when the cart has no grand total, so such a cart is
            // rejected here. A null currency still passes, because isEmpty() then yields null
            // rather than true.
            x_2<PaymentDetails, PaymentDetails>(l_2.f(flowableList)) { paymentDetails ->
                if (paymentDetails.paymentMethod != null && paymentDetails.amount.value != -1L && paymentDetails.amount.value != null && paymentDetails.amount.currency?.isEmpty() != true) {
                    paymentDetails
                } else {
                    // Throw an error if any required field is missing or invalid
                    throw vc.d_2.a(Throwable("error"))
                }
            }.h {
                    oldData, newData ->
                Gson().toJson(oldData) == Gson().toJson(newData)
            }
        }
        else{
            m_2<PaymentDetails>(kc.a_2.e(Throwable("error")))
        }
    }

    override fun submitOrder(paymentMethodName: PaymentMethodType): x_2<PaymentDetails, Boolean> {
        val hasPaymentMethod = HasPaymentMethodPredicate(this)
        return x_2<PaymentDetails, Boolean>(placeOrder(paymentMethodName)) { hasPaymentMethod(it) }
    }

    override fun getOrder(orderId: String): l_2<CustomerOrder?>? =
        (this as CheckoutRepositoryImpl).cartFacade?.getOrder(orderId)
}
