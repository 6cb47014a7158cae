/*
 * Runs one of fourteen actions on a click: the constructor's id picks a branch of the when in
 * onClick, and that branch casts target to the type it expects, so an id paired with the wrong
 * kind of target fails with ClassCastException at click time. Branches navigate, finish an
 * activity, forward to a presenter or listener, or start a reactive request whose observer gets
 * success, error and completion callbacks and is then registered with the presenter's disposables.
 * Two branches also record analytics events, each sink gated by its own flag in AnalyticsConfig.
 * Every id outside 0 to 12 falls to the last branch.
 */
package app.ui.actions

import android.content.Intent
import android.util.Log
import android.view.View
import app.analytics.AnalyticsConfig
import app.contract.OnDoneListener
import app.checkout.CartUpdateHandler
import app.checkout.ConsumerDispatcher
import app.checkout.ErrorReportFunction
import app.checkout.OrderReceivedFunction
import app.checkout.PriceSummaryPresenter
import app.checkout.RedeemBrataRexErrorHandler
import app.checkout.TaskDispatcher
import app.permission.ConsumerAdapter
import app.environment.AppEnvironment
import app.firebase.AnalyticsHolder
import app.login2.LoginFragment2
import app.news.NewsRetryListener
import app.util.NumberParser
import app.analytics.ReportStore
import app.calteza.FilterFragment
import app.tracking.UtmTracker
import app.ui.AccountSettingsView
import app.ui.ContextHolder2
import auth.status.LoginSsoAccountTypeHandler
import auth.status.LoginSsoGenericErrorHandler
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.brivolix.amg_playkit.controls.AMGPlayKitStandardControl
import de.galvovio.west_ham_united.ui.hammer.HammerFragment
import de.galvovio.west_ham_united.ui.live_scores.MatchesActivity
import de.galvovio.west_ham_united.ui.login_register.LoginActivity
import de.galvovio.west_ham_united.ui.news.news_carousel.NewsCarouselActivity
import de.galvovio.west_ham_united.ui.shop.cart.ShopCartActivity
import de.galvovio.west_ham_united.ui.shop.checkout.ShopCheckoutActivity
import de.galvovio.west_ham_united.ui.shop.brataRex.ShopBrataRexActivity
import mainthread.MainScheduler as MainThreadSchedulers
import othermedia.android.clubcastbase.ui.testingOptions.TestingOptionsActivity
import app.rx.functions.RxFunctions
import app.rx.ConsumerObserver as CallbackObserver
import rxschedulers.SchedulerProvider
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Pattern

/**
 * A listener that handles various clicks based on the provided ID.
 *
 * @param target The object the selected click handler works on.
 * @param id The ID which determines the click handler to be invoked.
 */
class ClickHandler(val target: Any, val id: Int) : View.OnClickListener {

    /**
     * Called when a view has been clicked.
     * @param view The view that was clicked.
     */
    override fun onClick(view: View) {
        // The id is fixed at construction, so one instance always runs the same branch; the cast
        // inside each branch is the only check that target matches it.
        when (id) {
            0 -> {
                val address = target as AddressLookupHost
                address.addressLookupDelegate.hideProgress()
            }
            1 -> {
                val control = target as AMGPlayKitStandardControl
                val visibility = control.bitrateSelectorView.visibility
                // True only when the bitrate selector is currently VISIBLE; INVISIBLE and GONE
                // both give false.
                val shouldAutoHide = (visibility == View.VISIBLE)
                control.l(shouldAutoHide)
            }
            2 -> {
                val hammer = target as HammerFragment
                val intent = Intent(hammer.context, MatchesActivity::class.java)
                // The activity is started before any analytics work, so navigation happens
                // whatever the flags say.
                hammer.startActivity(intent)

                // Analytics for live scores link
                val flags = AnalyticsConfig.flags
                // CCA and Firebase are checked independently, so either, both or neither may
                // record this link click.
                if (flags.ccaEnabled) {
                    val event = CcaEventData()
                    androidx.collection.a_2.f(event, "events", "more", "live_scores_link")
                    // The event is dropped without error when ReportStore has no instance.
                    ReportStore.instance?.saveEvent(event)
                }
                if (flags.firebaseEnabled) {
                    val eventName = android.support.v4.media.f_2.d(
                        " ", "compile(...)", "events_live_scores_link_more", "_", "replaceAll(...)"
                    )
                    // Logging is skipped when the holder has no FirebaseAnalytics, and no
                    // parameter bundle is sent.
                    AnalyticsHolder.firebaseAnalytics?.logEvent(eventName, null)
                }
            }
            3 -> {
                val newsRetry = target as NewsRetryListener
                // Animates the news list to the position the listener holds rather than jumping
                // there.
                newsRetry.binding.recyclerView.smoothScrollToPosition(newsRetry.position)
            }
            4 -> {
                val loginFragment2 = target as LoginFragment2
                val presenter = loginFragment2.presenter
                // Without a presenter the click does nothing.
                if (presenter != null) {
                    // An observer exists only when observeLoginEvents returns a source; success
                    // goes to LoginSsoAccountTypeHandler and errors to
                    // LoginSsoGenericErrorHandler, both bound to this presenter.
                    val observer = presenter.repository.observeLoginEvents()?.let { maybe ->
                        val callbackObserver = CallbackObserver<Any?>(
                            ConsumerAdapter(19, LoginSsoAccountTypeHandler(presenter) as Function1<Any?, Any?>),
                            TaskDispatcher(LoginSsoGenericErrorHandler(presenter), 14),
                            RxFunctions.emptyAction
                        )
                        // Chains the background scheduler, then the main scheduler, then the
                        // observer, in the same order the order request below uses.
                        maybe.p(SchedulerProvider.backgroundScheduler).l(MainThreadSchedulers.main()).c(callbackObserver)
                        callbackObserver
                    }
                    if (observer != null) {
                        // Only a non-null observer is registered with the presenter's disposables.
                        presenter.disposables.c(observer)
                    }
                }
            }
            5 -> {
                val newsCarouselActivity = target as NewsCarouselActivity
                newsCarouselActivity.finish()
            }
            6 -> {
                val cartActivity = target as ShopCartActivity
                val intent = Intent(cartActivity, LoginActivity::class.java)
                // The cart activity is not finished, so it stays below the login screen.
                cartActivity.startActivity(intent)
            }
            7 -> {
                val filterFragment = target as FilterFragment
                val presenter = filterFragment.filterPresenter
                val currentFilter = filterFragment.currentFilter
                // All three steps need a presenter; the stored value is cleared before status is
                // handled and the list reloaded, and currentFilter must be non-null here or the !!
                // throws.
                presenter?.let {
                    filterFragment.model.clearStoredValue(currentFilter)
                    it.handleStatus(currentFilter)
                    it.loadList(currentFilter!!)
                }
            }
            8 -> {
                val checkoutActivity = target as ShopCheckoutActivity
                val presenter = checkoutActivity.orderPresenter
                if (presenter != null) {
                    // The cancel prompt is shown before the order request starts, and only when
                    // the presenter has a view.
                    presenter.view?.showCancelPrompt()
                    // Success goes through ConsumerDispatcher with OrderReceivedFunction, errors
                    // through ErrorReportFunction.
                    val observer = presenter.repository.getOrders()?.let { maybe ->
                        val callbackObserver = CallbackObserver<Any?>(
                            ConsumerDispatcher(OrderReceivedFunction(presenter), 3),
                            ConsumerAdapter(7, ErrorReportFunction(presenter) as Function1<Any?, Any?>),
                            RxFunctions.emptyAction
                        )
                        maybe.p(SchedulerProvider.backgroundScheduler).l(MainThreadSchedulers.main()).c(callbackObserver)
                        callbackObserver
                    }
                    // observer is null when getOrders returned null, and is passed to
                    // addDisposable unchanged.
                    presenter.addDisposable(observer)
                }
            }
            9 -> {
                val redeemBrataRex = target as ShopBrataRexActivity
                val binding = redeemBrataRex.binding
                // Read before the presenter check but only used when a presenter exists.
                var amountText = binding.searchInput.text.toString()
                val presenter = redeemBrataRex.presenter

                presenter?.let {
                    val brataRexView = it.view
                    brataRexView?.hideCurrencyLoading()

                    // Keep only decimal digits and the decimal separator from the input text
                    val decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.getDefault())
                    val decimalSeparator = decimalFormatSymbols.decimalSeparator
                    // The locale's separator is placed inside the character class, so everything
                    // except digits and that one character is removed; with a comma separator,
                    // "1.234,50 EUR" becomes "1234,50".
                    val pattern = Pattern.compile("[^\\d$decimalSeparator]")
                    val matcher = pattern.matcher(amountText)
                    amountText = matcher.replaceAll("")

                    // Convert the cleaned amount text to a Double
                    val amount = NumberParser.parseDouble(amountText)
                    val cart = it.cart

                    // Checks run in order and the first failing one picks the view feedback.
                    // Example: 20 available, 15 payable and an amount of 18 pass the available
                    // check but fail the payable one, so the picker is hidden and the currency
                    // refreshed.
                    val isValidAmount: Boolean = when {
                        // A parse that yields null is reported as an empty amount.
                        amount == null -> {
                            brataRexView?.showCurrencyEmpty()
                            false
                        }
                        else -> {
                            // A missing or unparseable bratarex_available counts as 0.0, so any
                            // positive amount is rejected.
                            val brataRexAvailable = cart?.bratarex_available?.let { available ->
                                NumberParser.parseDouble(available)
                            } ?: 0.0

                            when {
                                amount < 0.0 -> {
                                    brataRexView?.showCurrencyEmpty()
                                    false
                                }
                                amount > brataRexAvailable -> {
                                    brataRexView?.showCurrencyList()
                                    brataRexView?.refreshCurrency()
                                    false
                                }
                                // A null payable value counts as 0.0, so any positive amount fails
                                // here.
                                amount > (PriceSummaryPresenter.payableAmount(cart).value ?: 0.0) -> {
                                    brataRexView?.hideCurrencyPicker()
                                    brataRexView?.refreshCurrency()
                                    false
                                }
                                else -> true
                            }
                        }
                    }

                    if (!isValidAmount) {
                        // Every rejected amount also shows the hint after its own feedback, and
                        // the click ends without a request.
                        brataRexView?.showCurrencyHint()
                        return
                    } else {
                        Log.d("aaa", "redeemValueAsDouble $amount")
                        // redeemBrataRex may return null. Then no request is observed and nothing
                        // is added to disposables.
                        val observer = it.router.estimateShipping(amount)?.let { maybe ->
                            val callbackObserver = CallbackObserver<Any?>(
                                ConsumerDispatcher(CartUpdateHandler(it), 2),
                                ConsumerAdapter(6, RedeemBrataRexErrorHandler(it) as Function1<Any?, Any?>),
                                RxFunctions.emptyAction
                            )
                            // Uses the task scheduler where the login and order requests use the
                            // background scheduler.
                            maybe.p(SchedulerProvider.taskScheduler).l(MainThreadSchedulers.main()).c(callbackObserver)
                            callbackObserver
                        }

                        if (observer != null) {
                            it.disposables.c(observer)
                        }
                    }
                }
            }
            10 -> {
                val onDoneListener = target as OnDoneListener
                // Hands the click straight to the target's onDone.
                onDoneListener.onDone()
            }
            11 -> {
                val accountSettingsView = target as AccountSettingsView
                val listener = accountSettingsView.listener
                // Both the action and its analytics need a listener; with none the click is
                // ignored.
                if (listener != null) {
                    listener.onAction(4)

                    // Log the interaction to analytics
                    val flags = AnalyticsConfig.flags
                    // The same independent gating as the live scores link, with event names for
                    // the settings prompt.
                    if (flags.ccaEnabled) {
                        val event = CcaEventData()
                        androidx.collection.a_2.f(event, "events", "settings", "push_notifications_prompt_link")
                        ReportStore.instance?.saveEvent(event)
                    }
                    if (flags.firebaseEnabled) {
                        val eventName = android.support.v4.media.f_2.d(
                            " ", "compile(...)", "events_push_notifications_prompt_link_settings", "_", "replaceAll(...)"
                        )
                        AnalyticsHolder.firebaseAnalytics?.logEvent(eventName, null)
                    }
                }
            }
            12 -> {
                val contextHolder = target as ContextHolder2
                val url = "https://social.example/club"
                // A new tracker is built from the holder's context on every click and given the
                // fixed link.
                val tracker = UtmTracker(contextHolder.context)
                tracker.trackLink(url)
            }
            else -> {
                // Any unmatched id lands here, so the target must be a TestingOptionsActivity or
                // the cast throws; it saves Development as the CMS environment.
                val options = target as TestingOptionsActivity
                options.saveCmsEnvironment(AppEnvironment.EnvironmentMode.Development)
            }
        }
    }

}
