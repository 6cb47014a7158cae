/*
 * Routes one view click to one of many screen-specific actions, picked by an integer code fixed at
 * construction, so a single listener class can serve many screens. onClick casts the stored target
 * to the type its branch expects and runs that screen's step: closing popups and dialogs, starting
 * activities, validating and submitting a registration form, logging analytics events, opening
 * links, or entering picture-in-picture. Pairing each code with the right target type is a
 * precondition, because a target of another type makes the cast throw ClassCastException when the
 * click arrives. Codes outside 0 to 16 all fall through to the picture-in-picture branch.
 */
package app.ui.actions

import app.firebase.AnalyticsHolder
import android.app.PictureInPictureParams
import android.content.Intent
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import androidx.appcompat.app.AlertDialog
import browser.BrowserSupport
import com.facebook.login.widget.ToolTipPopup
import androidx.appcompat.widget.SearchView
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.brivolix.amg_playkit.controls.AMGPlayKitStandardControl
import app.analytics.AnalyticsConfig as AnalyticsSettings
import de.galvovio.west_ham_united.ui.hammer.HammerFragment
import de.galvovio.west_ham_united.ui.leagueTable.league_carousel.LeagueCarouselActivity
import de.galvovio.west_ham_united.ui.login_register.CodeVerificationActivity
import de.galvovio.west_ham_united.ui.login_register.SetPasswordDialog as TextEntryDialog
import de.galvovio.west_ham_united.ui.scorePredictors.MatchPredictorListActivity
import de.galvovio.west_ham_united.ui.settings.SettingsActivity
import de.galvovio.west_ham_united.ui.shop.checkout.ShopCheckoutActivity
import de.galvovio.west_ham_united.ui.shop.checkout.addressForm.ShopBillingAddressDetailsFormActivity
import app.ui.ContextHolder2 as SocialLinkHolder
import app.ui.AccountSettingsView as TermsLinkHolder
import kotlin.jvm.internal.Ref
import app.tracking.UtmTracker as LinkOpener
import androidx.fragment.app.Fragment as MoreFragment
import othermedia.android.clubcast_lib.browserLogin.FensatroBrowser
import othermedia.android.fensatro_lib.fensatro_retail.customViews.ProductQuantitySelector
import othermedia.android.clubcastbase.ui.testingOptions.TestingOptionsActivity
import app.player.VideoPlayerFragment as VideoPlayerController
import app.login2.RegisterFragment
import app.analytics.ReportStore as CcaTracker

/**
 * Click listener shared by several screens; [action] selects which click handler runs on [target].
 */
class ViewClickDispatcher(private val target: Any, private val action: Int) : android.view.View.OnClickListener {
    /**
     * The clicked view is ignored and every branch acts only on target, so the dispatcher behaves
     * the same for any view it is attached to.
     */
    override fun onClick(view: android.view.View?) {
        when (action) {
            0 -> {
                // The target is the address lookup's delegate; the click asks for manual entry.
                val delegate = target as AddressLookupHost.Delegate
                delegate.onManualEntrySelected()
            }
            1 -> (target as ToolTipPopup).dismiss()
            // Setting isIconified to true collapses the search view back to its icon.
            2 -> (target as SearchView).isIconified = true
            3 -> {
                val control = target as AMGPlayKitStandardControl
                // Calling reset before play restarts playback from a fresh state; if the control
                // has no player, both calls are skipped and the click does nothing.
                control.player?.reset()
                control.player?.play()
            }
            4 -> {
                val fragment = target as HammerFragment
                // If the fragment is detached, context is null and startActivity is skipped, but
                // the analytics below still run.
                val intent = Intent(fragment.context, MatchPredictorListActivity::class.java)
                fragment.context?.startActivity(intent)
                // The two analytics channels are gated separately: with both flags on, one click
                // logs a CCA event and a Firebase event, and with both off it logs none.
                val config = AnalyticsSettings.current
                if (config.ccaEnabled) {
                    val data = CcaEventData()
                    androidx.collection.a_2.f(data, "events", "more", "predictions_link")
                    CcaTracker.instance?.track(data)
                }
                if (config.firebaseEnabled) {
                    val eventName = android.support.v4.media.f_2.d(
                        " ", "compile(...)", "events_predictions_link_more", "_", "replaceAll(...)"
                    )
                    AnalyticsHolder.firebaseAnalytics?.logEvent(eventName, null)
                }
            }
            5 -> {
                val activity = target as LeagueCarouselActivity
                // The flag is flipped first because updateButtonAlpha and loadTournamentTables
                // both read the new value, so each click alternates the mode and reloads the
                // tables to match it.
                activity.showAllTables = !activity.showAllTables
                activity.updateButtonAlpha(activity.showAllTables)
                activity.loadTournamentTables()
            }
            6 -> {
                val dialog = target as TextEntryDialog
                // The first input's text goes to the listener as the existing password without any
                // check, even when it is empty.
                val text = dialog.binding.firstInput.text.toString()
                dialog.listener.onExistingPasswordEntered(text)
            }
            7 -> {
                val activity = target as CodeVerificationActivity
                val presenter = activity.presenter
                // With no presenter the click does nothing; otherwise the view is sent back before
                // a new code is requested.
                if (presenter != null) {
                    presenter.view?.goBack()
                    presenter.resendCode()
                }
            }
            8 -> {
                val fragment = target as RegisterFragment
                // All six fields are read up front, so every check below sees the same snapshot of
                // the form.
                val email = fragment.binding.emailInput.text.toString()
                val firstName = fragment.binding.firstNameInput.text.toString()
                val lastName = fragment.binding.lastNameInput.text.toString()
                val password = fragment.binding.passwordInput.text.toString()
                val confirmPassword = fragment.binding.confirmPasswordInput.text.toString()
                val dateOfBirth = fragment.binding.dobInput.text.toString()
                val presenter = fragment.presenter
                if (presenter != null) {
                    val locale = fragment.getUserLocale()
                    val registerView = presenter.listView
                    registerView?.showHeader()
                    // Each check below runs whether or not earlier ones failed, and each failed
                    // check calls its own view method, so one click can report several invalid
                    // fields at once.
                    val emailValid = !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
                    if (!emailValid) {
                        registerView?.showList()
                    }
                    val firstNameValid = firstName.isNotEmpty()
                    if (!firstNameValid) {
                        registerView?.openItem()
                    }
                    val lastNameValid = lastName.isNotEmpty()
                    if (!lastNameValid) {
                        registerView?.sortItems()
                    }
                    // Example: "abc1234" has 7 characters and fails, while "abc12345" has 8 and
                    // passes.
                    val passwordValid = password.isNotEmpty() && password.length >= 8
                    if (!passwordValid) {
                        registerView?.selectAll()
                    }
                    // The confirmation must match the password exactly, including case, and must
                    // not be empty.
                    val confirmPasswordValid = password == confirmPassword && confirmPassword.isNotEmpty()
                    if (!confirmPasswordValid) {
                        registerView?.clearItems()
                    }
                    // Registration is attempted only when all five checks pass; dateOfBirth and
                    // locale are never validated and are passed on exactly as read.
                    if (emailValid && firstNameValid && lastNameValid && passwordValid && confirmPasswordValid) {
                        registerView?.refreshItems()
                        val interactor = presenter.model
                        // The email_register trace is started before register is called and
                        // stopped after it returns.
                        interactor.startTrace("email_register")
                        presenter.model.register(email, password, firstName, lastName, dateOfBirth, locale)
                        interactor.stopTrace()
                    }
                }
            }
            9 -> {
                val fragment = target as MoreFragment
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the click arrives.
                fragment.startActivity(Intent(fragment.requireContext(), SettingsActivity::class.java))
            }
            10 -> {
                // The dialog is reached through a shared reference that is read at click time, so
                // it may be assigned after this listener is created, but element must hold an
                // AlertDialog by the time of the click.
                val alertDialog = target as Ref.ObjectRef<*>
                (alertDialog.element as AlertDialog).dismiss()
            }
            11 -> {
                val context = target as ShopCheckoutActivity
                // Opens the billing address form on top of the checkout screen.
                context.startActivity(Intent(context, ShopBillingAddressDetailsFormActivity::class.java))
            }
            12 -> {
                val holder = target as TermsLinkHolder
                val context = holder.context
                // Browser support is prepared before the terms page is tracked and then opened
                // with the same address.
                BrowserSupport.prepare(context)
                analytics.AnalyticsManager.trackLinkOpened("https://www.club.example/footer/pages/terms-condition")
                LinkOpener(context).open("https://www.club.example/footer/pages/terms-condition")
            }
            13 -> {
                val holder = target as SocialLinkHolder
                // Opens the club's video channel with the same opener the terms link uses.
                LinkOpener(holder.context).open("https://www.youtube.com/exampleclub")
            }
            14 -> {
                val browser = target as FensatroBrowser
                // Reloads whatever page the embedded web view is showing.
                browser.binding.webView.reload()
            }
            15 -> {
                val selector = target as ProductQuantitySelector
                // Does nothing when the selector has no listener.
                selector.listener?.onIncrement()
            }
            16 -> {
                val activity = target as TestingOptionsActivity
                // Saves the production environment as the selected API environment.
                activity.saveApiEnvironment(app.environment.AppEnvironment.EnvironmentMode.Production)
            }
            else -> {
                // Switch the player's activity to picture-in-picture mode
                val controller = target as VideoPlayerController
                // Every action value not matched above, including negatives and values above 16,
                // lands here. With no activity nothing happens; if the activity does not support
                // picture-in-picture, the thrown exception is caught and its stack trace printed
                // instead of crashing.
                try {
                    val params = PictureInPictureParams.Builder().build()
                    controller.activity?.enterPictureInPictureMode(params)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
