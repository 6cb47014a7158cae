/*
 * Runs one click action chosen by the id paired with its receiver, so one listener class serves
 * player controls, score rows, shop, checkout, login, notification and settings screens. onClick
 * casts the receiver to the type its id expects. An id built with the wrong receiver therefore
 * throws ClassCastException on the first click. Most cases forward to a listener, presenter or
 * handler held by the receiver. A few change player track selection, open links with analytics, or
 * start an asynchronous cart load tied to the presenter's disposables.
 */
package app.ui.clicks

import actions.ActionPanel
import androidx.appcompat.app.AlertDialog
import android.os.Build
import android.view.View
import browser.BrowserSupport
import app.league.IndexedConsumer
import app.analytics.ReportStore as CcaTracker
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.brivolix.amg_playkit.controls.AMGPlayKitStandardControl
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.hammer.HammerFragment
import de.galvovio.west_ham_united.ui.lineupPredictor.LineupPredictionActivity
import de.galvovio.west_ham_united.ui.login_register.CodeVerificationActivity
import de.galvovio.west_ham_united.ui.notifications.NotificationPromptActivity
import de.galvovio.west_ham_united.ui.shop.cart.ShopCartActivity
import de.galvovio.west_ham_united.ui.shop.product.ShopProductActivity
import app.firebase.AnalyticsHolder as FirebaseHolder
import functions.FunctionDefaults
import app.tracking.UtmTracker as LinkOpener
import livescores.LiveScoreItemView
import mainthread.MainScheduler as MainThreadSchedulers
import androidx.media3.common.MimeTypes as MimeTypeHelper
import app.rx.ConsumerObserver as CallbackObserver
import othermedia.android.fensatro_lib.fensatro_retail.customViews.ProductQuantitySelector
import othermedia.android.clubcastbase.ui.testingOptions.TestingOptionsActivity
import playerstatus.PlayerStatus
import app.retail.adapter.RetailCategoryAdapter as ScreenPresenter
import app.ui.AccountSettingsView as PrivacyPolicyView
import app.shop.personalisation.ProductDescriptionSheet as ProductInfoDialog
import productdialogs.ProductOptionsDialog
import app.shipping.AvailableShippingMethodView as ShippingMethodView
import app.checkout.ContinueToCheckoutErrorHandler
import app.checkout.ContinueToCheckoutHandler
import app.permission.ConsumerAdapter
import app.analytics.AnalyticsConfig as TrackingConfig
import androidx.media3.ui.PlayerControlView
import de.galvovio.west_ham_united.ui.shop.category.RetailCategoryListener as ScreenView
import app.scheduler.WorkSchedulers
import java.util.HashMap
import java.util.HashSet

/**
 * Click listener shared by several screens; [id] selects which action runs on [receiver].
 */
class ClickDispatcher : View.OnClickListener {

    /**
     * Each value from 0 to 15 has its own case, and every other value, negative ones included,
     * goes to the testing options screen.
     */
    val id : Int
    val receiver : Any

    constructor(receiver: Any, immId: Int) {
        this.id = immId
        this.receiver = receiver
    }

    override fun onClick(view: View?) {
        when(id) {
            0 -> {
                // The "auto" audio row of the player controls: audio overrides are dropped and audio
                // is enabled again; the controls refresh their own audio label when tracks change.
                (receiver as PlayerControlView).let {
                    // With no player attached the click does nothing, and the controls stay shown.
                    val trackSelector = receiver.player
                    if (trackSelector != null) {
                        val parameters = trackSelector.trackSelectionParameters
                        // Copies of the overrides and the disabled types are edited, because track
                        // selection parameters are rebuilt through a builder rather than changed
                        // in place.
                        val updatedOverrides = HashMap(parameters.overrides)
                        val iterator = updatedOverrides.values.iterator()
                        // Drop every override whose first format is of track type 1
                        while (iterator.hasNext()) {
                            if (MimeTypeHelper.getTrackType(iterator.next().mediaTrackGroup.getFormat(0).sampleMimeType) == 1) {
                                iterator.remove()
                            }
                        }
                        val updatedTrackTypeDisabledSet: MutableSet<Int> =
                            HashSet(parameters.disabledTrackTypes)
                        updatedTrackTypeDisabledSet.remove(1)
                        // clearOverrides then re-adds only the overrides kept above, so the
                        // removed ones are absent from the new parameters.
                        trackSelector.setTrackSelectionParameters(
                            parameters
                                .buildUpon().clearOverrides().also { builder ->
                                    updatedOverrides.values.forEach { builder.addOverride(it) }
                                }
                                .setDisabledTrackTypes(
                                    updatedTrackTypeDisabledSet
                                ).build()
                        )
                        // The controls are hidden only after the new parameters have been applied.
                        receiver.hide()
                    }
                }
            }

            1 -> {
                (receiver as AMGPlayKitStandardControl).let {
                    // Any status other than PlayerStatus.playing leads to play. A null player
                    // makes the click do nothing.
                    if (receiver.playerState == PlayerStatus.playing) {
                        receiver.player?.pause()
                    } else {
                        receiver.player?.play()
                    }
                }
            }

            2 -> {
                (receiver as LiveScoreItemView).let {
                    // A null listener means the click is ignored.
                    receiver.listener?.onUpdateClick()
                }
            }

            3 -> {
                (receiver as HammerFragment).let {
                    // The link opens first. The same address is then reported to the CCA tracker
                    // and to Firebase, each only when its flag in the current tracking config is
                    // on.
                    LinkOpener(receiver.context)
                        .open("https://www.club.example/advent-calendar")
                    TrackingConfig.current.let {
                        if (it.ccaEnabled) {
                            CcaEventData().let {
                                it.category = "events"
                                it.label = "club"
                                it.action = "link"
                                it.identifier1 = "https://www.club.example/advent-calendar"
                                // A null tracker instance means the event is built but never sent.
                                CcaTracker.instance?.track(it)
                            }
                        }
                        if (it.firebaseEnabled) {
                            // The value built by a_2.d is passed to logEvent under
                            // events_link_club; a null firebaseAnalytics skips the call.
                            androidx.appcompat.widget.a_2.d(
                                "URL",
                                "https://www.club.example/advent-calendar"
                            ).let {
                                FirebaseHolder.firebaseAnalytics?.logEvent("events_link_club", it)
                            }
                        }
                    }
                }
            }

            4 -> {
                (receiver as ActionPanel).let {
                    receiver.listener.onAction()
                }
            }

            5 -> {
                (receiver as AlertDialog).let {
                    receiver.dismiss()
                }
            }

            6 -> {
                (receiver as CodeVerificationActivity).let {
                    // Without a presenter nothing happens. With one, the view goes back first and
                    // resendCode runs after.
                    val presenter = receiver.presenter
                    if (presenter != null) {
                        presenter.view?.goBack()
                        presenter.resendCode()
                    }
                }
            }

            7 -> {
                (receiver as NotificationPromptActivity).let {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older
                    // versions this click does nothing.
                    if (Build.VERSION.SDK_INT >= 33) {
                        receiver.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                    }
                }
            }

            8 -> {
                (receiver as ScreenPresenter).let {
                    (receiver.linkListener as ScreenView?)?.showFilterSheet()
                }
            }

            9 -> {
                (receiver as ShopCartActivity).let {
                    val presenter = receiver.presenter
                    if (presenter != null) {
                        // The loading state is shown before the cart request is looked up, whether
                        // or not a request then exists.
                        presenter.view?.showItemsLoading()
                        var observer: CallbackObserver<*>? = null
                        // The cart's out-of-stock items: none opens the checkout, else the basket asks to remove them.
                        val cartRequest = presenter.repository.getCartStore()
                        if (cartRequest != null) {
                            // Before subscription, the request is given WorkSchedulers.io and then
                            // the main-thread scheduler.
                            val scheduledRequest = cartRequest.p(WorkSchedulers.io).l(MainThreadSchedulers.mainThread())
                            // A loaded cart goes to ContinueToCheckoutHandler and a failure to
                            // ContinueToCheckoutErrorHandler, both bound to the presenter.
                            // Completion uses the empty default action.
                            val onCartLoaded = ConsumerAdapter(1, ContinueToCheckoutHandler(presenter) as Function1<Any?, Any?>)
                            val onCartError = IndexedConsumer(27, ContinueToCheckoutErrorHandler(presenter))
                            observer = CallbackObserver<Any?>(onCartLoaded, onCartError, FunctionDefaults.emptyAction)
                            scheduledRequest.c(observer)
                        }
                        if (observer != null) {
                            // Registered in the presenter's disposables only when a request was
                            // actually subscribed.
                            presenter.disposables.add(observer)
                        }
                    }
                }
            }

            10 -> {
                (receiver as ShippingMethodView).let {
                    // The selection flips before the listener is told, so the listener sees the
                    // new state. The listener is told only when a shipping method is attached.
                    receiver.setIsSelected(!receiver.selected)
                    val shippingMethod = receiver.availableShippingMethod
                    if (shippingMethod != null) {
                        receiver.onButtonListener?.onShippingMethodClicked(receiver, shippingMethod)
                    }
                }
            }

            11 -> {
                (receiver as ShopProductActivity).let {
                    val dialog = ProductInfoDialog()
                    // A new dialog is created and shown on every click, so repeated clicks show
                    // repeated dialogs.
                    dialog.show(receiver.supportFragmentManager, dialog.tag)
                }
            }

            12 -> {
                (receiver as ProductOptionsDialog).let {
                    val handler = receiver.actionHandler
                    if (handler != null) {
                        // The dialog is closed through the handler's view before the finish
                        // listener runs. With no handler the click does nothing.
                        handler.view.closeDialog()
                        handler.finishListener?.onFinish()
                    }
                }
            }

            13 -> {
                (receiver as LineupPredictionActivity.OnActionListener).let {
                    // Reports the action under the name cancel.
                    receiver.onAction("cancel")
                }
            }

            14 -> {
                (receiver as PrivacyPolicyView).let {
                    val context = receiver.context
                    // The browser is prepared and the link tracked before the link opens.
                    BrowserSupport.prepare(context)
                    analytics.AnalyticsManager.trackLinkOpened("https://www.club.example/privacy-policy")
                    LinkOpener(context).open("https://www.club.example/privacy-policy")
                }
            }

            15 -> {
                (receiver as ProductQuantitySelector).let {
                    // The minus button; ViewClickDispatcher's case 15 is the plus button.
                    receiver.listener?.onDecrement()
                }
            }

            else -> {
                (receiver as TestingOptionsActivity).let {
                    // This branch takes every id outside 0 to 15, so the testing options screen
                    // must be paired with such an id.
                    receiver.saveIconEnvironment(app.environment.AppEnvironment.EnvironmentMode.Development)
                }
            }
        }
    }
}
