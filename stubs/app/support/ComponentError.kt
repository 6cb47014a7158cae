// Stands in for the Adyen Checkout SDK's ComponentError (not on Maven Central), under the package the app
// imports it from: wraps the exception a payment component failed with.
package app.support

class ComponentError(val buffer: Throwable)
