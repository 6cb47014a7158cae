/*
 * Runs a form screen titled "Account Info" and acts as the CheckoutView that UserInfoPresenter
 * drives. onCreate binds the layout by hand, creates the shared AuthSession model and the
 * presenter, and applies the model's UI settings that lock some inputs. onResume subscribes to the
 * model's SSO status stream and its user info stream, and registers both observers in the
 * presenter's subscriptions. onPause disposes those subscriptions, so the two lifecycle methods
 * must stay paired. The view callbacks write text into inputs, toggle the save area and the
 * container, or show dialogs and toasts, and showThankYou and onResume also report analytics
 * events when the matching flags are on.
 */
package de.galvovio.west_ham_united.ui.login_register

import app.analytics.AnalyticsConfig
import app.firebase.AnalyticsHolder
import app.analytics.ReportStore
import app.auth.BiPredicateWrapper
import app.cache.NewsErrorHandler
import app.checkout.ConsumerDispatcher
import app.checkout.view.ButtonClickListener
import app.device2.DeviceInfo2
import dialogs.DismissClickListener
import app.events.EventCache
import app.league.IndexedConsumer
import app.login2.UserInfoTextWatcher
import rxschedulers.BackgroundSchedulers
import app.rx.ConsumerObserver
import mainthread.MainScheduler
import app.rx.RxCallbacks
import app.session.AuthSession
import app.calteza.DialogClickListener
import app.ui.actions.ClickListener2 as DispatchingClickListener
import app.ui.timer.TimerActivity
import app.viewbinding.ToolbarFormBinding
import auth.status.UserInfoEqualityComparator
import auth.status.UserInfoErrorHandler
import auth.status.UserInfoPresenter
import auth.status.UserInfoSaveHandler
import auth.status.UserInfoSsoFailureHandler
import auth.status.UserInfoSsoStatusHandler
import presentation.CheckoutView
import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.media3.common.u_2
import androidx.media3.common.z_2
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.west_ham_united.R
import java.util.Locale
import othermedia.android.clubcast_lib.multipleSupportSso.contracts.UserInfoSsoContract

class UserInfoActivity : TimerActivity(), CheckoutView {
    /**
     * Assigned only near the end of a successful onCreate. Every view callback reads it, so none
     * of them may run before onCreate has bound the layout.
     */
    lateinit var binding: ToolbarFormBinding
    /**
     * Stays null until onCreate has bound the layout. onResume and onPause check it before use,
     * and both reach the same model and subscriptions through it.
     */
    var presenter: UserInfoPresenter? = null

    /**
     * Enables the save area with full opacity and a click listener. This undoes
     * hidePaymentOptions, which onCreate calls so the area starts dimmed to 0.5 with no listener.
     */
    override fun showCheckout() {
        binding.fieldsLayout.alpha = 1.0f
        binding.fieldsLayout.setOnClickListener(DispatchingClickListener(this, 9))
    }

    /**
     * Puts the message into addressInput as field text, not as an error hint. A null message
     * leaves the field empty, because TextView treats null text as empty.
     */
    override fun showCouponError(message: String?) {
        binding.addressInput.setText(message)
    }
    /**
     * Takes the first entry of the configuration's locale list, at index STATE_NONE (0). It falls
     * back to Locale.ENGLISH when any step in the chain yields null. onResume passes the result to
     * the save handler.
     */
    fun getCurrentLocale(): Locale {
        return this@UserInfoActivity.getResources()?.getConfiguration()?.getLocales()?.get(STATE_NONE)
            ?: Locale.ENGLISH
    }
    /**
     * Stops typing in both inputs but keeps them clickable, so a tap opens a notice dialog instead
     * of the keyboard. onCreate reaches this through the presenter's view when
     * disallowOwnNameChange is true.
     */
    override fun showPaymentOptions() {
        binding.phoneInput.setFocusable(false)
        binding.phoneInput.setFocusableInTouchMode(false)
        binding.phoneInput.setClickable(true)

        binding.addressInput.setFocusable(false)
        binding.addressInput.setFocusableInTouchMode(false)
        binding.addressInput.setClickable(true)

        val messageForPhone = "You cannot change your name after registration. If you need to change it, please contact us."
        binding.phoneInput.setOnClickListener {
            showInfoDialog(messageForPhone)
        }

        val messageForEmail = "You cannot change your name after registration. If you need to change it, please contact us."
        binding.addressInput.setOnClickListener {
            showInfoDialog(messageForEmail)
        }

    }
    fun hideSoftKeyboard() = DeviceInfo2.hideKeyboard(this)

    /**
     * Uses the framework AlertDialog, not the AppCompat one that disablePay uses. It has a single
     * OK button whose listener is DismissClickListener(1), and a null message is passed through as
     * is.
     */
    fun showInfoDialog(message: String?) {
        AlertDialog.Builder(this)
            .setTitle("Information")
            .setMessage(message)
            .setPositiveButton("OK", DismissClickListener(1))
            .create()
            .show()
    }
    /**
     * Replaces the ButtonClickListener that onCreate set on nameInput, because a view holds only
     * one OnClickListener. Taps then show the date-of-birth notice. Unlike showPaymentOptions,
     * this leaves the field focusable.
     */
    override fun showOrderSummary() {
        val message = "You cannot change your date of birth after registration. If you need to change it, please contact us."
        binding.nameInput.setOnClickListener {
            showInfoDialog(message)
        }
    }

    /**
     * Hides the container with GONE, so it takes no layout space. enablePay reverses this.
     */
    override fun hideCheckout() {
        binding.container.setVisibility(View.GONE)
    }

    /**
     * Records the update_profile action. When eventsEnabled is on, a CcaEventData is passed with
     * these strings to a_2.f and then saved to ReportStore.instance, which is skipped if that
     * instance is null. When firebaseEnabled is on, a fixed event name goes to Firebase Analytics.
     */
    override fun showThankYou() {

        val analyticsConfig = AnalyticsConfig.flags

        if (analyticsConfig.eventsEnabled) {
            val reportData = CcaEventData()
            androidx.collection.a_2.f(reportData, "events", "update_profile", "action")

            val eventCache = EventCache.eventCache

            val reportStore = ReportStore.instance
            reportStore?.saveEvent(reportData)
        }

        if (analyticsConfig.firebaseEnabled) {
            // The literal contains no spaces, so the replace below keeps it as
            // events_action_update_profile.
            val reportData = "events_action_update_profile"
                .replace(" ".toRegex(), "_")

            val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
            firebaseAnalytics?.logEvent(reportData, null)
        }

    }

    override fun enablePay() {
        // onResume calls this on every resume through the presenter's view, so the container
        // becomes visible each time the screen returns.
        binding.container.setVisibility(View.VISIBLE)
    }

    override fun disablePay() {
        // Shows a non-cancelable error dialog whose only button wraps this value in
        // DialogClickListener. The isFinishing check skips the dialog while the activity is
        // closing, since showing a dialog on a finishing activity's window can fail.
        val dialogClickListener = u_2(this, 22)
        if (!isFinishing) {
            androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage("Please Try later")
                .setCancelable(false)
                .setPositiveButton("Ok", DialogClickListener(dialogClickListener, 1))
                .show()
        }
    }

    override fun applyCoupon(couponCode: String?) {
        // Writes the given text into phoneInput, and a null value leaves it empty.
        binding.phoneInput.setText(couponCode)
    }

    override fun clearCoupon() {
        DeviceInfo2.clear(this)
    }

    override fun setShippingMethod(shippingDescription: String?) {
        // Writes the given text into nameInput, which the date-of-birth notice in showOrderSummary
        // also refers to.
        binding.nameInput.setText(shippingDescription)
    }
    /**
     * Each required id is checked in a fixed order. The first missing view drops through all the
     * empty branches to the throw at the end. Only the progress bar container, the four text
     * inputs, the save button and the toolbar are passed to the binding. The other ids are checked
     * for presence only.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layout2: RelativeLayout
        // The view is inflated with no parent. Its root is later cast to RelativeLayout, so a
        // different root type in activity_user_info would throw a ClassCastException there.
        val inflate = layoutInflater.inflate(R.layout.activity_user_info, null, false)
        // Tracks the id being looked up so a missing view can be named in the exception
        var i = R.id.container_buttons
        if (ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.container_buttons) == null) {
        } else {
            i = R.id.container_inputs
            if (ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.container_inputs) == null) {
            } else {
                i = R.id.container_progress_bar
                val viewById = ViewBindings.findChildViewById<RelativeLayout>(inflate, R.id.container_progress_bar)
                if (viewById == null) {
                } else {
                    i = R.id.container_toolbar
                    if (ViewBindings.findChildViewById<RelativeLayout>(inflate, R.id.container_toolbar) == null) {
                    } else {
                        i = R.id.dob_input
                        val viewById2 = ViewBindings.findChildViewById<TextInputEditText>(inflate, R.id.dob_input)
                        if (viewById2 == null) {
                        } else {
                            i = R.id.email_input
                            val viewById3 = ViewBindings.findChildViewById<TextInputEditText>(inflate, R.id.email_input)
                            if (viewById3 == null) {
                            } else {
                                i = R.id.first_name_input
                                val viewById4 = ViewBindings.findChildViewById<TextInputEditText>(inflate, R.id.first_name_input)
                                if (viewById4 == null) {
                                } else {
                                    i = R.id.last_name_input
                                    val viewById5 = ViewBindings.findChildViewById<TextInputEditText>(inflate, R.id.last_name_input)
                                    if (viewById5 == null) {
                                    } else {
                                        i = R.id.nested
                                        if (ViewBindings.findChildViewById<NestedScrollView>(inflate, R.id.nested) == null) {
                                        } else {
                                            i = R.id.save_button
                                            val viewById6 = ViewBindings.findChildViewById<RelativeLayout>(inflate, R.id.save_button)
                                            if (viewById6 == null) {
                                            } else {
                                                i = R.id.ti_layout_date_of_birthday
                                                if (ViewBindings.findChildViewById<TextInputLayout>(inflate, R.id.ti_layout_date_of_birthday) == null) {
                                                } else {
                                                    i = R.id.ti_layout_email
                                                    if (ViewBindings.findChildViewById<TextInputLayout>(inflate, R.id.ti_layout_email) == null) {
                                                    } else {
                                                        i = R.id.ti_layout_first_name
                                                        if (ViewBindings.findChildViewById<TextInputLayout>(inflate, R.id.ti_layout_first_name) == null) {
                                                        } else {
                                                            i = R.id.ti_layout_last_name
                                                            if (ViewBindings.findChildViewById<TextInputLayout>(inflate, R.id.ti_layout_last_name) == null) {
                                                            } else {
                                                                i = R.id.toolbar
                                                                val viewById7 = ViewBindings.findChildViewById<Toolbar>(inflate, R.id.toolbar)
                                                                if (viewById7 != null) {
                                                                    layout2 = inflate as RelativeLayout
                                                                    // Arguments are positional and follow the lookup
                                                                    // order above, so reordering the lookups or these
                                                                    // arguments would bind views to the wrong binding
                                                                    // fields.
                                                                    this.binding= ToolbarFormBinding(layout2, viewById, viewById2, viewById3, viewById4, viewById5, viewById6, viewById7)
                                                                    setContentView(layout2)
                                                                    binding.toolbar.title = "Account Info"
                                                                    // The toolbar must become the support action bar
                                                                    // before supportActionBar is read below; otherwise
                                                                    // that read returns null and the up arrow is never
                                                                    // enabled.
                                                                    setSupportActionBar(binding.toolbar)
                                                                    val supportActionBar = supportActionBar
                                                                    if (supportActionBar != null) {
                                                                        supportActionBar.setDisplayHomeAsUpEnabled(true)
                                                                    }
                                                                    val supportActionBar2 = getSupportActionBar()
                                                                    supportActionBar2?.setHomeButtonEnabled(true)
                                                                    // Lazily creates the shared session model
                                                                    if (AuthSession.instance == null) {
                                                                        // The second null check inside the lock stops two
                                                                        // threads that both saw null from each creating an
                                                                        // AuthSession.
                                                                        synchronized(AuthSession::class.java) {
                                                                            if (AuthSession.instance == null) {
                                                                                AuthSession.instance = AuthSession(this)
                                                                            }
                                                                        }
                                                                    }
                                                                    // Throws a ClassCastException if the shared session
                                                                    // does not implement UserInfoSsoContract.Model.
                                                                    val authSession = AuthSession.instance as UserInfoSsoContract.Model
                                                                    this.presenter = UserInfoPresenter(this, authSession)
                                                                    val textView = binding.phoneInput
                                                                    // All three inputs get their own UserInfoTextWatcher
                                                                    // bound to this activity, so edits in any of them
                                                                    // are reported the same way.
                                                                    textView.addTextChangedListener(UserInfoTextWatcher(this))
                                                                    val textView2 = binding.addressInput
                                                                    textView2.addTextChangedListener(UserInfoTextWatcher(this))
                                                                    val textView3 = binding.nameInput
                                                                    textView3.addTextChangedListener(UserInfoTextWatcher(this))
                                                                    val buttonClickListener = ButtonClickListener(this, 9)
                                                                    // The model's settings below may replace this
                                                                    // listener through showOrderSummary.
                                                                    binding.nameInput.setOnClickListener(buttonClickListener)
                                                                    val presenter = presenter
                                                                    if (presenter != null) {
                                                                        val userUiSettings = presenter.model.userUiSettings()
                                                                        if (userUiSettings != null) {

                                                                            // Comparing with == true makes a null flag count as
                                                                            // false, so the field stays unlocked. For example, a
                                                                            // null disallowOwnDobChange skips showOrderSummary.
                                                                            if (userUiSettings.disallowOwnDobChange == true) {
                                                                                val checkoutView = presenter.view
                                                                                if (checkoutView != null) {
                                                                                    checkoutView.showOrderSummary()
                                                                                }
                                                                            }
                                                                            if (userUiSettings.disallowOwnNameChange == true) {
                                                                                val checkoutView2 = presenter.view
                                                                                if (checkoutView2 != null) {
                                                                                    checkoutView2.showPaymentOptions()
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    // Runs after every successful create, so the save
                                                                    // area stays dimmed and unclickable until
                                                                    // showCheckout is called.
                                                                    hidePaymentOptions()
                                                                    // Returning here skips the throw below, which only a
                                                                    // missing view can reach.
                                                                    return
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns i into the resource's
        // full name, so a missing save_button gives a message ending in id/save_button.
        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(i))
    }
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Finishes on the home or up item, but still hands every item to super and returns its
        // result.
        if (menuItem.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(menuItem)
    }
    override fun onPause() {
        super.onPause()
        // Stops the stream observers that onResume registered, so their handlers no longer reach
        // this activity while it is paused. Each onResume adds a new pair.
        presenter?.subscriptions?.dispose()
    }

    /**
     * Subscribes to the SSO status and user info streams each time the screen resumes, turns the
     * container on, and then reports the screen view to analytics.
     */
    override fun onResume() {
        super.onResume()
        val userInfoPresenter = presenter
        val completeAction = RxCallbacks.completeAction
        if (userInfoPresenter != null) {
            // The SSO status stream is given the io and main-thread schedulers. Values go to
            // UserInfoSsoStatusHandler and failures to UserInfoSsoFailureHandler, and both share
            // completeAction.
            val ssoStatus = userInfoPresenter.model.ssoStatus()
                .p(BackgroundSchedulers.io)
                .l(MainScheduler.mainThread())
            val ssoStatusObserver = ConsumerObserver<String>(
                IndexedConsumer(8, UserInfoSsoStatusHandler(userInfoPresenter)),
                z_2( UserInfoSsoFailureHandler(userInfoPresenter), 7),
                completeAction
            )
            ssoStatus.c(ssoStatusObserver)
            // Adding the observer to subscriptions is what lets onPause dispose it; without this
            // it would stay attached after pause.
            userInfoPresenter.subscriptions.add(ssoStatusObserver)
        }
        val userInfoPresenter2 = presenter
        if (userInfoPresenter2 != null) {
            // The locale is read once per resume and given to UserInfoSaveHandler, so each
            // subscription keeps the locale from the moment it was created.
            val currentLocale = getCurrentLocale()
            val checkoutView = userInfoPresenter2.view
            checkoutView?.enablePay()
            val userInfo = userInfoPresenter2.model.userInfo()

            // When the model returns no user info stream, nothing is subscribed and no observer is
            // added, so onPause has only the SSO observer to dispose.
            val consumerObserver = if (userInfo != null) {
                val userInfoUpdates = userInfo
                    .p(BackgroundSchedulers.io)
                    .h(BiPredicateWrapper(1, UserInfoEqualityComparator))
                    .l(MainScheduler.mainThread())
                val userInfoObserver = ConsumerObserver<othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo>(
                    ConsumerDispatcher(UserInfoSaveHandler(userInfoPresenter2, currentLocale), 16),
                    NewsErrorHandler( UserInfoErrorHandler(userInfoPresenter2), 20),
                    completeAction
                )
                userInfoUpdates.c(userInfoObserver)
                userInfoObserver
            } else {
                null
            }

            if (consumerObserver != null) {
                userInfoPresenter2.subscriptions.add(consumerObserver)
            }

        }

        val analyticsConfig = AnalyticsConfig.flags

        val screenName = androidx.collection.b_2.b("toString(...)")


        // Reports the update_profile screen view. When eventsEnabled is on, it goes through
        // reportEvent with screenName; when firebaseEnabled is on, it goes to Firebase Analytics
        // under the fixed name screens_view_update_profile.
        if (analyticsConfig.eventsEnabled) {
            val reportData = CcaEventData()
            androidx.collection.a_2.f(reportData, "screens", "update_profile", "view")

            reportEvent(screenName, reportData)
        }

        if (analyticsConfig.firebaseEnabled) {
            val reportData = "screens_view_update_profile"
                .replace(" ".toRegex(), "_")

            val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
            firebaseAnalytics?.logEvent(reportData, null)
        }

    }

    override fun showPaymentError(message: String?) {
        // Writes the message into emailInput as field text, like showCouponError does for
        // addressInput.
        binding.emailInput.setText(message)
    }

    override fun showProcessing() {
        // Only shows a short "Saved!" toast and leaves the inputs and the save area unchanged.
        Toast.makeText(this, "Saved!", Toast.LENGTH_SHORT).show()
    }

    /**
     * Counterpart of showCheckout: it removes the listener and dims the save area to half opacity.
     */
    override fun hidePaymentOptions() {
        binding.fieldsLayout.setOnClickListener(null)
        binding.fieldsLayout.setAlpha(0.5f)
    }

    companion object {
        /**
         * Used only as list index 0 in getCurrentLocale, which picks the first configured locale.
         */
        const val STATE_NONE = 0
    }
}
