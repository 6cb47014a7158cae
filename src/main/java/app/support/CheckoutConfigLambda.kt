/*
 * Singleton function object that takes a CheckoutConfiguration and applies no settings to it.
 */
package app.support

import com.adyen.checkout.components.core.CheckoutConfiguration

object CheckoutConfigLambda : Function1<CheckoutConfiguration, Unit> {
    override fun invoke(checkoutConfiguration: CheckoutConfiguration) {
        // Leaves the configuration unchanged.
    }
}
