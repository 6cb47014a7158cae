/*
 * Carries the validity flag, payment method type, QR data, image URL and an optional message
 * string resource ID together as one OutputData value.
 */
package qrcode

import androidx.annotation.RestrictTo
import androidx.annotation.StringRes
import checkout.core.OutputData

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class QRCodeOutputData(
    val isValid: Boolean,
    val paymentMethodType: String?,
    val qrCodeData: String?,
    val qrImageUrl: String?,
    @StringRes val messageTextResource: Int?
) : OutputData
