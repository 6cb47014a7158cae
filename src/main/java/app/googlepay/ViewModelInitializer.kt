/*
 * Serves as the view model creation function passed through `ViewModelFactory`. Given the
 * `SavedStateHandle`, it resolves a `GooglePayConfiguration` for the application's locale and
 * payment method, picks an analytics manager, and builds the ready-to-pay handler and checkout
 * component that `GooglePayViewModel` wraps. Both of these are also given to a
 * `ResultForwarderFactory`, so the view model receives them directly and through that factory.
 */
package app.googlepay

import app.checkout2.CheckoutComponentFactory
import analytics.AnalyticsManagerFactory
import analytics.AnalyticsSource
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.OrderRequest
import com.adyen.checkout.components.core.PaymentMethod
import components.ResultHandler
import components.ViewModelStoreHolder
import configs.GooglePayConfigurationBuilder
import delegates.ReadyToPayHandler
import events.ResultForwarderFactory
import mappers.ConfigurationFactory
import paycomponent.GooglePayViewModel
import util.LocaleProvider

class ViewModelInitializer(val checkoutConfiguration: CheckoutConfiguration,
                           val component: GooglePayComponentFactory,
                           val application: Application,
                           val paymentMethod: PaymentMethod,
                           val orderRequest: OrderRequest?) :
    (SavedStateHandle) -> GooglePayViewModel {
    override fun invoke(savedStateHandle: SavedStateHandle): GooglePayViewModel {
        val configurationBuilder: GooglePayConfigurationBuilder = GooglePayConfigurationBuilder(ConfigurationFactory())
        val googlePayConfiguration = configurationBuilder.build(
                checkoutConfiguration,
                LocaleProvider.getLocale(
                    application
                ),
                paymentMethod
            )
        // The factory's manager is used when set; otherwise one is created for this payment
        // method, and a null type becomes an empty source name.
        var analyticsManager = component.analyticsManager
        if (analyticsManager == null) {
            analyticsManager = AnalyticsManagerFactory.create(
                googlePayConfiguration,
                application,
                AnalyticsSource.ForPaymentMethod(paymentMethod.type ?: "")
            )
        }
        val readyToPayHandler = ReadyToPayHandler(
            ResultHandler(), paymentMethod, orderRequest, googlePayConfiguration, analyticsManager
        )
        // The same analytics manager reaches both the ready-to-pay handler and the checkout
        // component factory.
        val checkoutComponentFactory = CheckoutComponentFactory(analyticsManager)
        val checkoutComponent =
            checkoutComponentFactory.create(
                checkoutConfiguration,
                savedStateHandle,
                application
            )
        return GooglePayViewModel(
            readyToPayHandler,
            checkoutComponent,
            ResultForwarderFactory(checkoutComponent, readyToPayHandler),
            ViewModelStoreHolder()
        )
    }
}
