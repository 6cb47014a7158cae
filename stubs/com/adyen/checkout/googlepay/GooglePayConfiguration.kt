// Stands in for the Adyen Checkout SDK's GooglePayConfiguration (com.adyen.checkout:googlepay, not on Maven
// Central): locale, environment and amount of a Google Pay payment.
package com.adyen.checkout.googlepay

import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.core.Environment
import java.util.Locale

class GooglePayConfiguration(val locale: Locale, val environment: Environment, val amount: Amount?,
                             val isAllowPrepaidCards: Boolean) {
    class Builder(private val locale: Locale, private val environment: Environment) {
        /** Under its R8 name: whether prepaid cards are allowed. */
        @JvmField var f: Boolean = false
        private var amount: Amount? = null

        fun setAmount(amount: Amount): Builder {
            this.amount = amount
            return this
        }

        fun build() = GooglePayConfiguration(locale, environment, amount, f)
    }
}
