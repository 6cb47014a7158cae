/*
 * Holds an installment count, option, amount, shopper locale and show-amount flag; data-class
 * equality compares all five.
 */
package app.checkout.view

import androidx.annotation.RestrictTo
import app.account.personalisation.PersonalisationOption
import com.adyen.checkout.components.core.Amount
import java.util.Locale

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class InstallmentModel(
    val numberOfInstallments: Int?,
    val option: PersonalisationOption,
    val amount: Amount?,
    val shopperLocale: Locale,
    val showAmount: Boolean,
)
