/*
 * Routes every tap to a single onClick that switches on kind and casts the one captured value on
 * to the type that branch expects. Simple branches call a host directly, for example to cancel, go
 * back, finish, pause or hide, start an activity, or dismiss. The avatar, profile, checkout and
 * add-to-cart branches first read form fields or presenter state and show progress. They then
 * subscribe a ConsumerObserver, built from a success consumer, an error consumer and
 * RxDefaults.emptyAction, to a request from the presenter's repository, model or interactor. That
 * work runs on an IO or computation scheduler and delivers to MainScheduler, and most branches add
 * the observer to the presenter's disposables. Kinds 0 to 19 each have their own branch, and any
 * other value switches the environment.
 */
package app.ui.actions

import app.ui.AccountSettingsView
import app.ui.ContextHolder2 as SocialLinksView
import app.analytics.AnalyticsConfig
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.media3.ui.b0_2
import app.profile.SaveErrorHandler as UserInfoFailureHandler
import app.profile.SaveSuccessHandler as UserInfoSuccessHandler
import app.shirts.ShirtPersonalisationAdapter as AvatarAdapter
import app.analytics.ReportStore
import base.BaseViewBindingActivity
import com.facebook.internal.WebDialog
import com.google.common.collect.ImmutableSet
import androidx.media3.ui.PlayerControlView
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.brivolix.amg_playkit.controls.AMGPlayKitStandardControl
import androidx.paging.b_2 as FailureConsumer
import androidx.paging.c as ResultConsumer
import androidx.paging.a_2 as SuccessConsumer
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.TestActivity
import de.galvovio.west_ham_united.serviceLiveStream.ServiceForegroundVideo
import de.galvovio.west_ham_united.ui.hammer.HammerFragment
import de.galvovio.west_ham_united.ui.hammer.StadiumMapActivity
import de.galvovio.west_ham_united.ui.hammer.accountView.customUserAvatar.CustomUserAvatarActivity
import de.galvovio.west_ham_united.ui.login_register.UserInfoActivity
import de.galvovio.west_ham_united.ui.notifications.NotificationsNotGrantedActivity
import de.galvovio.west_ham_united.ui.shop.cart.ShopCartActivity
import de.galvovio.west_ham_united.ui.shop.checkout.ShopCheckoutActivity
import de.galvovio.west_ham_united.ui.shop.product.ShopProductActivity
import dialogs.DismissClickListener
import app.environment.AppEnvironment
import app.firebase.AnalyticsHolder as FirebaseProvider
import kotlin.jvm.internal.Ref
import mainthread.MainScheduler
import shop.ProductAdapter as MerchandiseAdapter
import app.rx.ConsumerObserver
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.FieldMerchandiseItem
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UpdateProfile
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo
import othermedia.android.clubcastbase.ui.testingOptions.TestingOptionsActivity
import app.payment.PaymentDetails as PaymentMethods
import app.payment.PaymentMethodType as PaymentType
import rxdefaults.RxDefaults
import schedulers.SchedulersIo
import de.galvovio.west_ham_united.ui.shop.category.ShopCategoryFragment
import app.common.IndexedConsumer as ActionConsumer
import app.checkout.CartErrorHandler as AddToCartErrorHandler
import app.checkout.ShowCartHandler as AddToCartSuccessHandler
import app.league.IndexedConsumer as ErrorConsumer
import app.checkout.LoadErrorLogger as PaymentErrorHandler
import app.checkout.PaymentResultSender as PaymentMethodsHandler
import app.tracking.UtmTracker
import auth.status.NoOpErrorHandler as ProfileUpdateErrorHandler
import auth.status.UpdateProfileResultHandler as ProfileUpdatedHandler
import app.feed3.FunctionConsumer

/** Click handler whose action is chosen by [kind]; [on] is the captured value. */
class ClickListener2(
    val on: Any?,
    val kind: Int
) : View.OnClickListener {

    /**
     * The clicked view is read only by kinds 8, 16 and 18.
     */
    override fun onClick(view: View) {

        when (kind) {
            0 -> {
                (on as AddressLookupHost).addressLookupDelegate.onFindAddressClicked()
            }

            1 -> {
                (on as WebDialog).cancel()
            }

            2 -> {
                // The player's text tracks (type 3) are switched off and the controls are hidden.
                (on as PlayerControlView).let {
                    // Without an attached player nothing happens, and the controls stay visible.
                    it.player?.let { player ->
                        val trackSelectionParameters = player.trackSelectionParameters

                        // The track types already disabled are kept and type 3 is added. Because
                        // ImmutableSet drops duplicates, repeated clicks leave the set unchanged.
                        player.setTrackSelectionParameters(
                            trackSelectionParameters.buildUpon()
                                .setDisabledTrackTypes(
                                    ImmutableSet.Builder<Int>().addAll(trackSelectionParameters.disabledTrackTypes).add(
                                        3
                                    ).build()
                                )
                                .build()
                        )
                        it.hide()
                    }
                }
            }

            3 -> {
                val control = on as AMGPlayKitStandardControl

                // Each call is skipped when the control has no player.
                control.player?.pause()
                control.player?.hideControls()
            }

            4 -> {
                val testActivity = on as TestActivity

                // The foreground video service is stopped by its class; if it is not running,
                // stopService does nothing.
                testActivity.stopService(Intent(testActivity, ServiceForegroundVideo::class.java))
            }

            5 -> {
                val hammerFragment = on as HammerFragment

                // The map screen is started before any analytics, so the analytics flags never
                // block the navigation.
                hammerFragment.startActivity(
                    Intent(
                        hammerFragment.context,
                        StadiumMapActivity::class.java
                    )
                )

                val flags = AnalyticsConfig.flags

                if (flags.ccaEnabled) {
                    val eventData = CcaEventData()
                    // The CCA event is built only when ccaEnabled is set. A null ReportStore
                    // instance drops it.
                    androidx.collection.a_2.f(eventData, "events", "more", "stadium_link")
                    ReportStore.instance?.track(eventData)
                }

                if (flags.firebaseEnabled) {
                    // The Firebase event name comes from this call on the fixed strings.
                    val eventName = android.support.v4.media.f_2.d(
                        " ",
                        "compile(...)",
                        "events_stadium_link_more",
                        "_",
                        "replaceAll(...)"
                    )
                    // The event is logged without parameters and is dropped when firebaseAnalytics
                    // is null.
                    FirebaseProvider.firebaseAnalytics?.logEvent(eventName, null)
                }
            }

            6 -> {
                val activity = on as CustomUserAvatarActivity

                // The label and number typed in the form go to updateAvatar first, in the same
                // click and before the upload request is created.
                activity.presenter?.let { presenter ->
                    val label = activity.binding.labelName.text.toString()
                    val number = activity.binding.labelNumber.text.toString()

                    presenter.repository.updateAvatar(label, number)
                }

                activity.presenter?.let { presenter ->
                    presenter.view?.showProgress()

                    var observer: ConsumerObserver<UserInfo>? = null
                    // A null request means nothing is subscribed and no observer is tracked.
                    val request = presenter.repository.uploadAvatar(null)
                    if (request != null) {
                        observer = ConsumerObserver(
                            SuccessConsumer(16, UserInfoSuccessHandler(presenter)),
                            FailureConsumer(12, UserInfoFailureHandler(presenter)),
                            RxDefaults.emptyAction
                        )
                        // The request is subscribed on the IO scheduler, and the success and
                        // failure handlers run on the main scheduler.
                        request.subscribeOn(SchedulersIo.io).observeOn(MainScheduler.get()).subscribe(observer)
                    }
                    if (observer != null) {
                        // Keeping the observer in the presenter's disposables lets the presenter
                        // dispose of it with its other subscriptions.
                        presenter.disposables.add(observer)
                    }
                }
            }

            7 -> {
                val avatarFragment = (on as AvatarAdapter)

                avatarFragment.avatarListener?.onAvatarClick()
            }

            8 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = on as (View) -> Unit

                // The stored lambda gets the clicked view. The unchecked cast does not check the
                // lambda's parameter types.
                callback(view)
            }

            9 -> {
                val activity = on as UserInfoActivity
                val firstName = activity.binding.firstNameInput.text.toString()
                val familyName = activity.binding.familyNameInput.text.toString()

                activity.presenter?.let { p ->
                    activity.hideSoftKeyboard()

                    val date = p.userInfo?.birthdate

                    var observer: ConsumerObserver<UpdateProfile>? = null
                    // A missing birthdate is sent as an empty string.
                    val request = p.model.updateProfile(firstName, familyName, date ?: "")
                    if (request != null) {
                        observer = ConsumerObserver(
                            ActionConsumer(ProfileUpdatedHandler(p), 15),
                            ErrorConsumer(10, ProfileUpdateErrorHandler),
                            RxDefaults.emptyAction
                        )
                        // The request is given the IO and main schedulers and then the observer
                        // through p, l and c, in the same order as the RxJava chains in the other
                        // branches.
                        request.p(SchedulersIo.io).l(MainScheduler.get()).c(observer)
                    }
                    if (observer != null) {
                        p.subscriptions.add(observer)
                    }

                    val formView = p.view
                    formView?.showProcessing()
                    formView?.hidePaymentOptions()
                }
            }

            10 -> {
                val notificationsActivity = on as NotificationsNotGrantedActivity

                // finish only takes effect after this handler returns, so the settings activity is
                // still started from this activity.
                notificationsActivity.finish()

                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .apply {
                        // A package URI built from this app's package name opens the details
                        // settings page for this app.
                        data = Uri.fromParts("package", notificationsActivity.packageName, null)
                    }.let (notificationsActivity::startActivity)
            }

            11 -> {
                (on as ShopCartActivity).onBackPressedDispatcher.onBackPressed()
            }

            12 -> {
                val fragment = on as ShopCategoryFragment

                fragment.presenter?.let { s ->
                    val categoryId = fragment.categoryUid

                    // The presenter's categoryUID is set before both loads so that both use the
                    // fragment's current category.
                    s.categoryUID = categoryId
                    s.loadProducts(false)
                    s.loadSearchViewResults()
                }
            }

            13 -> {
                val activity = on as ShopCheckoutActivity

                activity.orderPresenter?.let { p ->
                    p.view?.hideOrderLoading()

                    var observer: ConsumerObserver<PaymentMethods>? = null
                    // The order is always placed with the Card payment type.
                    val request = p.repository.placeOrder(PaymentType.Card)
                    if (request != null) {
                        observer = ConsumerObserver(
                            ResultConsumer(27, PaymentMethodsHandler(p)),
                            androidx.paging.d_2(28, PaymentErrorHandler(p)),
                            RxDefaults.emptyAction
                        )
                        // Unlike the other branches, this request runs on the computation
                        // scheduler rather than IO.
                        request.p(SchedulersIo.computation).l(MainScheduler.get()).c(observer)
                    }
                    p.addDisposable(observer)
                }
            }

            14 -> {
                val form = on as BaseViewBindingActivity

                // Each field is read through requireBinding as a string, so an empty input gives
                // "".
                val email = form.requireBinding().emailInput.text.toString()
                val firstName = form.requireBinding().firstNameInput.text.toString()
                val surname = form.requireBinding().surnameInput.text.toString()
                val street1 = form.requireBinding().streetAddress1Input.text.toString()
                val street2 = form.requireBinding().streetAddress2Input.text.toString()
                val town = form.requireBinding().townCityInput.text.toString()
                val postcode = form.requireBinding().postcodeInput.text.toString()
                val country = form.requireBinding().countryInput.text.toString()

                // With a null presenter the fields are still read, but nothing is submitted.
                form.presenter?.submitAddress(
                    email,
                    firstName,
                    surname,
                    street1,
                    street2,
                    town,
                    postcode,
                    country
                )
            }

            15 -> {
                val activity = on as ShopProductActivity

                activity.presenter?.let { p ->
                    val interactor = p.interactor
                    // A null result counts as available. For example, null gives loggedIn true and
                    // the item is added to the cart, while false shows related items instead.
                    val loggedIn = interactor.isAvailable() ?: true
                    val catalogView = p.view

                    if (!loggedIn) {
                        catalogView?.showRelated()
                    } else {
                        catalogView?.showLoading()

                        var observer: ConsumerObserver<Any?>? = null
                        val request = interactor.addToCart(p.ref)
                        if (request != null) {
                            observer = ConsumerObserver(
                                FunctionConsumer(9, AddToCartSuccessHandler(p)),
                                ActionConsumer(AddToCartErrorHandler(p), 7),
                                RxDefaults.emptyAction
                            )
                            request.subscribeOn(SchedulersIo.io).observeOn(MainScheduler.get()).subscribe(observer)
                        }
                        if (observer != null) {
                            p.disposables.add(observer)
                        }
                    }
                }
            }

            16 -> {
                (on as MerchandiseAdapter).let { adapter ->
                    val item = view.tag as FieldMerchandiseItem

                    adapter.listener?.onMerchandiseItemSelected(item)
                }
            }

            17 -> {
                ((on) as Ref.ObjectRef<*>).let { it.element as AlertDialog? }?.dismiss()
            }

            18 -> {
                val accountView = on as AccountSettingsView
                val ctx = view.context
                val title = ctx.getString(R.string.log_out)
                val message = ctx.getString(R.string.dialog_logout_message)

                android.app.AlertDialog.Builder(ctx).apply {
                    setTitle(title)
                    setMessage(message)
                    // Because the dialog cannot be cancelled, the user has to pick one of its two
                    // buttons.
                    setCancelable(false)
                    setNegativeButton(ctx.getString(R.string.dismiss), DismissClickListener())
                    // The positive action receives the context and the account view that the
                    // log-out runs against.
                    setPositiveButton(ctx.getString(R.string.log_out), b0_2(1, ctx, accountView))
                    show()
                }
            }

            19 -> {
                val socialLinks = on as SocialLinksView

                // The tracker is built from the holder's context and opens a fixed social page.
                UtmTracker(socialLinks.context).open("https://www.facebook.com/ExampleClub")
            }

            else -> {
                val activity = on as TestingOptionsActivity

                // Any kind not handled above switches the saved CMS environment to Production.
                activity.saveCmsEnvironment(AppEnvironment.EnvironmentMode.Production)
            }
        }
    }
}
