/*
 * Builds the Google Pay payment component. `create` checks that the payment method type is
 * supported, wraps the incoming configuration in a `CheckoutConfiguration`, and gets a
 * `GooglePayViewModel` from the caller's view model store through `ViewModelInitializer`. It then
 * subscribes one `ResultForwarder` to both the view model's delegate events and its action events,
 * so every result reaches the supplied `PaymentResultCallback`. `createFromActivity` is the
 * activity-based entry: it hands off to the shared `ComponentFactory.Defaults.get` and casts the
 * result back to `GooglePayViewModel`.
 */
package app.googlepay

import analytics.AnalyticsManager
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import callbacks.PaymentResultCallback
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.OrderRequest
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.internal.Configuration
import com.adyen.checkout.googlepay.GooglePayConfiguration
import components.Component
import components.EventForwarder
import exceptions.UnsupportedPaymentException
import paycomponent.AdyenOrderPaymentResult
import paycomponent.ConfigurationAdder
import paycomponent.GooglePayViewModel
import providers.ComponentFactory
import support.ViewModelFactory
import util.LocaleProvider

public class GooglePayComponentFactory : ComponentFactory {
    val localeProvider: LocaleProvider = LocaleProvider()

    /**
     * This is declared as null here, so `ViewModelInitializer` always builds its own analytics
     * manager from the resolved configuration.
     */
    val analyticsManager: AnalyticsManager? = null

    override fun create(savedStateRegistryOwner: SavedStateRegistryOwner,
                        viewModelStoreOwner: ViewModelStoreOwner,
                        lifecycleOwner: LifecycleOwner,
                        paymentMethod: PaymentMethod,
                        configuration: Configuration,
                        application: Application,
                        componentCallback: PaymentResultCallback<AdyenOrderPaymentResult>,
                        fallbackOrderRequest: OrderRequest?,
                        key: String?): Component {
        // Any configuration that is not a `GooglePayConfiguration` fails here with a
        // `ClassCastException`, before the payment method is checked.
        val googlePayConfiguration: GooglePayConfiguration = configuration as GooglePayConfiguration

        val checkoutConfiguration = CheckoutConfiguration(
            googlePayConfiguration.b,
            googlePayConfiguration.c,
            googlePayConfiguration.a,
            googlePayConfiguration.i,
            googlePayConfiguration.d,
            ConfigurationAdder(googlePayConfiguration)
        )
        // The type check runs before any view model is requested, so an unsupported type leaves
        // the view model store untouched.
        if (!GooglePayViewModel.SUPPORTED_PAYMENT_METHODS.contains(
                paymentMethod.type
            )
        ) {
            throw UnsupportedPaymentException("Unsupported payment method " + paymentMethod.type)
        }
        val factory =
            ViewModelInitializer(
                checkoutConfiguration,
                this,
                application,
                paymentMethod,
                fallbackOrderRequest
            )
        val viewModelFactory = ViewModelFactory(savedStateRegistryOwner, factory)
        val viewModelProvider = ViewModelProvider(viewModelStoreOwner, viewModelFactory)
        // With a null key the provider uses its default key for the class, so repeated calls on
        // the same store return the same view model and `ViewModelInitializer` runs only once. A
        // distinct key yields a separate instance.
        val viewModel =
            if (key == null) viewModelProvider[GooglePayViewModel::class.java] else viewModelProvider[key, GooglePayViewModel::class.java]

        // Delegate and action events both end up at the component callback
        val viewModelResultHandler = ResultForwarder(
            viewModel,
            componentCallback
        )
        // Both subscriptions are bound to `lifecycleOwner` and run in the view model's own scope.
        viewModel.delegate.observe(
            lifecycleOwner,
            viewModel.viewModelScope,
            viewModelResultHandler
        )

        val viewModelScope = viewModel.viewModelScope
        viewModel.actionHandler.observe(
            lifecycleOwner,
            viewModelScope,
            EventForwarder(viewModelResultHandler)
        )
        return viewModel
    }

    public fun createFromActivity(
        activity: ComponentActivity,
        paymentMethod: PaymentMethod,
        configuration: Configuration,
        componentCallback: PaymentResultCallback<AdyenOrderPaymentResult>?,
        fallbackOrderRequest: OrderRequest?,
        key: String?
    ): Component {
        return ComponentFactory.Defaults.get(
            this,
            activity,
            paymentMethod,
            configuration as GooglePayConfiguration,
            componentCallback,
            fallbackOrderRequest,
            key
        ) as GooglePayViewModel
    }


}
