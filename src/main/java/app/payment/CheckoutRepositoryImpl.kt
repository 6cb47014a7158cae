package app.payment

import android.content.Context
import cart.CartFacade
import retail.ClubcastRetail

/**
 * The payment provider model (the screens' RetailPaymentProviderModel): CardRepository over the
 * shop's shared CartFacade, with the Adyen type (AdyenConfig) each PaymentMethodType is matched against.
 */
class CheckoutRepositoryImpl(context: Context) : CardRepository() {
    var cartFacade: CartFacade? = ClubcastRetail.sharedInstance
        ?: ClubcastRetail(context).also { ClubcastRetail.sharedInstance = it }

    val paymentMethodTypes: HashMap<PaymentMethodType, String> = AdyenConfig.paymentMethodTypes

    companion object {
        @JvmStatic
        var instance: CheckoutRepositoryImpl? = null
    }
}
