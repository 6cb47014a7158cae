/*
 * Holds a validity flag plus a nullable payment method type string.
 */
package app.payment.await

import androidx.annotation.RestrictTo
import checkout.core.OutputData

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class AwaitOutputData(
    val isValid: Boolean,
    val paymentMethodType: String?
) : OutputData
