/*
 * Builds the card view model when the provider asks for one with a SavedStateHandle. It reads the
 * card settings stored under "scheme" in the checkout configuration, chooses the supported card
 * brands, builds installment and address parameters, and folds them into one cardFormState. That
 * state is then wired through repositories into a payment request handler and a result handler,
 * which go into u.a_2. Each call builds fresh instances, and nothing is kept between calls.
 */
package app.checkout.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.adyen.checkout.card.AddressConfiguration
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.OrderRequest
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.internal.Configuration
import com.adyen.checkout.core.CardBrand

class PaymentViewModelInitializer(
    val configuration: CheckoutConfiguration,
    val componentFactory: PaymentComponentFactory,
    val application: Application,
    val paymentMethod: PaymentMethod,
    val orderRequest: OrderRequest?,
) : (SavedStateHandle) -> u.a_2 {

    override fun invoke(savedStateHandle: SavedStateHandle): u.a_2 {
        // Builds the view model together with the dependencies it is handed.
        val config = configuration

        // Both come from the factory that created this initializer, so view models from one
        // factory share its analyticsManager and localeProvider.
        val localeProvider = componentFactory.localeProvider.a(application)
        val analyticsManager = componentFactory.analyticsManager
        val pm = paymentMethod
        val components = m0.f_2.a(config, localeProvider)

        // The safe cast gives null when nothing is stored under "scheme" or the value is not a
        // Configuration, and every card setting below then takes its default.
        val cardConfiguration = (config.i["scheme"] as? Configuration) as CardConfiguration?
        val componentParams = components.a

        val configuredBrands = cardConfiguration?.j
        // Brands set in the CardConfiguration win, then the payment method's brands, then
        // CardConfiguration.I. An empty configured list counts as unset, so with none configured
        // and pm.brands = ["visa", "mc"] the result is CardBrand("visa"), CardBrand("mc").
        val supportedCardBrands = if (!configuredBrands.isNullOrEmpty()) {
            val level = o0.a_2.VERBOSE
            if (o0.b_2.a_2.b.b(level)) {
                val name = a0.d_2::class.java.name
                val outerName = xe.w_2.S(name, '$')
                val simpleName = xe.w_2.Q('.', outerName, outerName)
                val tag = "CO." + (if (simpleName.isNotEmpty()) xe.w_2.G("Kt", simpleName) else name)
                o0.b_2.a_2.b.a(level, tag, "Reading supportedCardTypes from configuration", null)
            }
            configuredBrands
        } else if ((pm.brands ?: emptyList()).isNotEmpty()) {
            val level = o0.a_2.VERBOSE
            if (o0.b_2.a_2.b.b(level)) {
                val name = a0.d_2::class.java.name
                val outerName = xe.w_2.S(name, '$')
                val simpleName = xe.w_2.Q('.', outerName, outerName)
                val tag = "CO." + (if (simpleName.isNotEmpty()) xe.w_2.G("Kt", simpleName) else name)
                o0.b_2.a_2.b.a(level, tag, "Reading supportedCardTypes from API brands", null)
            }
            (pm.brands ?: emptyList()).map { CardBrand(it) }
        } else {
            val level = o0.a_2.VERBOSE
            if (o0.b_2.a_2.b.b(level)) {
                val name = a0.d_2::class.java.name
                val outerName = xe.w_2.S(name, '$')
                val simpleName = xe.w_2.Q('.', outerName, outerName)
                val tag = "CO." + (if (simpleName.isNotEmpty()) xe.w_2.G("Kt", simpleName) else name)
                o0.b_2.a_2.b.a(level, tag, "Falling back to CardConfiguration.DEFAULT_SUPPORTED_CARDS_LIST", null)
            }
            CardConfiguration.I
        }

        // brands that match an entry of a0.l_2 are left out
        val allowedCardBrands = supportedCardBrands.filter { brand ->
            a0.l_2.values().none { brand.a == it.a() }
        }

        val amount = componentParams.f
        val locale = componentParams.a

        val installmentConfiguration = cardConfiguration?.F
        // Without an installment configuration the parameters stay null. Otherwise a missing
        // default list becomes an empty list, so a default with no options still yields an entry,
        // and each card-based option becomes its own entry.
        val installmentParams = if (installmentConfiguration == null) {
            null
        } else {
            val defaultOptions = installmentConfiguration.a
            val defaultInstallmentParams = if (defaultOptions != null) {
                a0.j_2.b_2(defaultOptions.a ?: emptyList(), defaultOptions.b)
            } else {
                null
            }
            val cardBasedInstallmentParams = installmentConfiguration.b.map { options ->
                a0.j_2.a_2(options.a, options.b, options.c)
            }
            a0.k_2(defaultInstallmentParams, cardBasedInstallmentParams, amount, locale, installmentConfiguration.c)
        }

        // A missing address setting maps to t1.g_2.c, the same value as AddressConfiguration.None,
        // so the form always gets an address value.
        val addressConfiguration = cardConfiguration?.G?.let { address ->
            when (address) {
                is AddressConfiguration.FullAddress -> t1.g_2.a_2(
                    address.a,
                    address.b,
                    a0.d_2.a(address.c))
                AddressConfiguration.None -> t1.g_2.c
                is AddressConfiguration.PostalCode -> t1.g_2.d_2(a0.d_2.a(address.a))
                is AddressConfiguration.Lookup -> t1.g_2.b_2()
            }
        } ?: t1.g_2.c

        // With no CardConfiguration the defaults are g true, i false, p true, and D and E HIDE.
        // Null B and C count as false, so those two settings come out as ALWAYS_SHOW and SHOW.
        val cardFormState = a0.c(
            componentParams,
            cardConfiguration?.g ?: true,
            cardConfiguration?.i ?: false,
            allowedCardBrands,
            cardConfiguration?.o,
            cardConfiguration?.p ?: true,
            cardConfiguration?.D ?: u.e.HIDE,
            cardConfiguration?.E ?: u.d_2.HIDE,
            installmentParams,
            addressConfiguration,
            if (cardConfiguration?.B == true) a0.b_2.ALWAYS_HIDE else a0.b_2.ALWAYS_SHOW,
            if (cardConfiguration?.C == true) a0.m_2.HIDE else a0.m_2.SHOW
        )

        // This single instance, built from cardFormState.a.b, feeds paymentRepository, the
        // validation delegate and both q1.d_2 handles below.
        val cardPaymentRepository = q0.c.a(cardFormState.a.b)
        val stateTarget = com.bumptech.glide.request.target.g_2()
        val stateSource = y0.g_2()
        val stateRepository = y0.e(stateTarget, stateSource)
        // State and events each get their own target and source, so the two y0.e repositories
        // share nothing.
        val eventTarget = com.bumptech.glide.request.target.g_2()
        val eventSource = y0.g_2()
        val eventRepository = y0.e(eventTarget, eventSource)
        val cardFormEventChannel = y0.d_2(eventRepository)
        val paymentRepository = w.e(
            cardFormEventChannel,
            w.b_2(cardPaymentRepository)
        )
        val cardValidationDelegate = j0.o_2(cardPaymentRepository)
        val cardValidationRepository = j0.e(cardValidationDelegate)

        val stateHandle = q1.d_2(cardPaymentRepository)
        val cardStateOutputDataRepository = q1.i_2(stateHandle)

        val statePublicRepository = z.e()

        val analyticsManager0 =
            (analyticsManager ?: f0.b_2.a(
                cardFormState,
                application,
                f0.e.b_2(pm.type ?: "")
            ))

        val cardDelegate = e0.r_2()
        // s1.j_2 gets its own q1.d_2 and q1.i_2 pair rather than cardStateOutputDataRepository,
        // though both read the same cardPaymentRepository.
        val cardPaymentRequestHandler = z.g_2(
            cardDelegate,
            cardValidationRepository,
            cardFormState,
            pm,
            orderRequest,
            analyticsManager0,
            cardStateOutputDataRepository,
            paymentRepository,
            statePublicRepository,
            cardFormEventChannel,
            stateRepository,
            s1.u_2(savedStateHandle),
            s1.j_2(q1.i_2(q1.d_2(cardPaymentRepository)), cardFormState.a.a),
            z.b_2()
        )

        // The result handler uses the same analyticsManager0 and savedStateHandle as the request
        // handler, and f.b_2 receives both handlers.
        val resultHandler = g.a_2(analyticsManager0).a(config, savedStateHandle, application)
        return u.a_2(
            cardPaymentRequestHandler,
            resultHandler,
            f.b_2(resultHandler, cardPaymentRequestHandler),
            e0.j_2()
        )
    }
}
