// Stands in for the Adyen Checkout SDK's ComponentCallback (not on Maven Central), under the package the app
// imports it from: what a payment component reports back to the screen.
package app.support

import app.support.permission.PermissionCallback
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.PaymentMethod

interface PaymentListener {
    fun onPermissionRequest(requiredPermission: String, permissionCallback: PermissionCallback) {}
    fun onStateChanged(state: ComponentState)
    fun onSubmit(state: ComponentState)
    fun onAdditionalDetails(actionComponentData: ActionComponentData)
    fun onError(componentError: ComponentError)
    fun onReadyToPay(isReadyToPay: Boolean, paymentMethod: PaymentMethod) {}
}
