/*
 * Returns the card view model for a payment method, creating it only when the ViewModelStoreOwner
 * does not already hold one. It wraps the CardConfiguration in a CheckoutConfiguration and passes
 * that, with this factory, to a PaymentViewModelInitializer that the provider runs only on a miss.
 * It then registers one PaymentStateObserver on viewModel.a and, inside e0.b_2, on viewModel.b,
 * both tied to lifecycleOwner and the view model's scope.
 */
package app.checkout.viewmodel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.OrderRequest
import com.adyen.checkout.components.core.PaymentMethod
import f0.AnalyticsManager
import u0.LocaleProvider

class PaymentComponentFactory : k0.b_2<u.a_2, CardConfiguration, u.b_2, d0.e<u.b_2>> {

    /**
     * Always null, so PaymentViewModelInitializer falls back to the manager returned by f0.b_2.a.
     */
    val analyticsManager: AnalyticsManager? = null
    val localeProvider = LocaleProvider()

    override fun a(
        savedStateRegistryOwner: SavedStateRegistryOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        paymentMethod: PaymentMethod,
        configuration: CardConfiguration,
        application: Application,
        resultCallback: d0.e<u.b_2>,
        orderRequest: OrderRequest?,
        key: String?
    ): u.a_2 {
        // Components are configured through CheckoutConfiguration
        val generatedCheckoutConfiguration = CheckoutConfiguration(
            configuration.environment,
            configuration.clientKey,
            configuration.shopperLocale,
            configuration.amount,
            configuration.analyticsConfiguration,
            u.c(configuration)
        )

        // Validate the payment method type.
        if (!u.a_2.g.contains(paymentMethod.type)) {
            // The check throws before the provider is asked, so no view model is created or stored
            // for an unsupported type.
            throw p0.c(
                "Unsupported payment method ${paymentMethod.type}"
            )
        }

        // Builds the view model when the provider does not hold one yet.
        val functionalDelegateFactory = PaymentViewModelInitializer(
            configuration = generatedCheckoutConfiguration,
            application = application,
            paymentMethod = paymentMethod,
            orderRequest = orderRequest,
            componentFactory = this
        )

        // Without a key the provider uses its default key for the class, so repeated calls on one
        // owner return the same view model; a key lets several live side by side in one store.
        val viewModel = if (key == null) ViewModelProvider(
            owner = viewModelStoreOwner,
            factory = n0.i_2(savedStateRegistryOwner, functionalDelegateFactory)
        )[u.a_2::class.java]
        else
            ViewModelProvider(
                owner = viewModelStoreOwner,
                factory = n0.i_2(savedStateRegistryOwner, functionalDelegateFactory)
            )[key, u.a_2::class.java]

        val stateParcer = PaymentStateObserver(
            viewModel,
            resultCallback
        )

        viewModel.a.f(
            lifecycleOwner,
            viewModel.viewModelScope,
            stateParcer
        )

        viewModel.b.f(
            lifecycleOwner,
            viewModel.viewModelScope,
            e0.b_2(stateParcer)
        )

        return viewModel
    }
}
