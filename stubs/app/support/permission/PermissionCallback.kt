// Stands in for the Adyen Checkout SDK's PermissionHandlerCallback (not on Maven Central), under the package
// the app imports it from.
package app.support.permission

interface PermissionCallback {
    fun onPermissionGranted(requiredPermission: String)
    fun onPermissionDenied(requiredPermission: String) {}
}
