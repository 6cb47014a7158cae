/*
 * Builds the Google Pay allowed-payment-methods list for Adyen from a set of payment parameters.
 * It holds one CARD method whose card options are copied straight from the parameters, tokenized
 * through the PAYMENT_GATEWAY type with gateway "adyen" and the merchant's gateway id.
 */
package app.googlepay2

import com.adyen.checkout.googlepay.internal.data.model.CardParameters
import com.adyen.checkout.googlepay.internal.data.model.GooglePayPaymentMethodModel
import com.adyen.checkout.googlepay.internal.data.model.PaymentMethodTokenizationSpecification
import com.adyen.checkout.googlepay.internal.data.model.TokenizationParameters
import paymentconfig.PaymentParams
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object GooglePayRequestFactory
 {

    @JvmField
    val DECIMAL_FORMAT = DecimalFormat("0.##", DecimalFormatSymbols(Locale.ROOT))

    @JvmStatic
    fun buildPaymentMethods(googlePayParams: PaymentParams): List<GooglePayPaymentMethodModel> {
        // Returns exactly one entry. No parameter is checked here, so values pass into the model
        // exactly as given.
        return listOf(GooglePayPaymentMethodModel(
            "CARD",
            CardParameters(
                googlePayParams.allowedAuthMethods,
                googlePayParams.allowedCardNetworks,
                googlePayParams.allowPrepaidCards,
                googlePayParams.billingAddressRequired,
                googlePayParams.billingAddressParameter,
                googlePayParams.assuranceDetailsRequired,
                googlePayParams.allowCreditCards
            ),
            PaymentMethodTokenizationSpecification(
                "PAYMENT_GATEWAY",
                TokenizationParameters(
                    "adyen",
                    googlePayParams.gatewayMerchantId
                )
            )
        ))
    }
}
