/*
 * Turns a checkout configuration into an ActionComponent. create resolves a locale and packs
 * configuration values into CheckoutSettings and then a CheckoutModel. It passes them to the
 * component together with a new ActionHandler, the saved-state handle and an ActionAnalytics
 * wrapping the injected analytics manager.
 */
package app.checkout2

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.action.ActionAnalytics
import app.action.ActionComponent
import app.action.GenericActionDelegateHost
import app.checkout.core.AnalyticsParams
import app.checkout.core.CheckoutModel
import app.checkout.core.CheckoutSettings
import app.checkout.handler.ActionHandler
import app.component.ComponentFactory
import com.adyen.checkout.action.core.GenericActionConfiguration
import com.adyen.checkout.components.core.CheckoutConfiguration
import f0.AnalyticsManager
import u0.LocaleProvider

class CheckoutComponentFactory(val analytics: AnalyticsManager) :
    ComponentFactory<Any, GenericActionConfiguration, GenericActionDelegateHost> {

    val localeProvider = LocaleProvider()

    override fun create(checkoutConfiguration: CheckoutConfiguration, savedStateHandle: SavedStateHandle, application: Application): ActionComponent {
        val defaultLocale = LocaleProvider.a(application)
        // The configuration's own value wins, and the application-derived locale is used only when
        // checkoutConfiguration.c is null; that fallback is computed up front even when unused.
        val locale = checkoutConfiguration.c ?: defaultLocale
        // checkoutConfiguration.b goes both into the settings and into AnalyticsParams.
        val checkoutSettings = CheckoutSettings(
            locale,
            checkoutConfiguration.a,
            checkoutConfiguration.b,
            AnalyticsParams(checkoutConfiguration.f, checkoutConfiguration.b),
            checkoutConfiguration.d,
        )
        val checkoutModel = CheckoutModel(checkoutSettings)

        return ActionComponent(
            ActionHandler(),
            savedStateHandle,
            checkoutConfiguration,
            checkoutModel,
            ActionAnalytics(analytics),
            application
        )
    }
}
