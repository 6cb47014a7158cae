/*
 * Models the outcome of a QR code action as success, a denied permission, or a failure that
 * carries its throwable.
 */
package qrcode

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
sealed class QrCodeResult {
    sealed class Outcome : QrCodeResult() {

        data object Success : Outcome()

        data object PermissionDenied : Outcome()

        data class Failure(val throwable: Throwable) : Outcome()
    }
}
