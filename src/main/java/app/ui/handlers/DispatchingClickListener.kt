/*
 * Runs one of several click actions, chosen by the integer code given at construction, against a
 * target object of a type that matches that code. The single onClick method switches on arg, casts
 * target to the type that branch expects, and then calls into that screen, dialog, presenter or
 * player. Codes 0 through 21 each have their own branch, and every other code falls through to the
 * video player branch. The listener keeps no state of its own beyond the two constructor values,
 * so the same instance behaves identically on every click.
 */
package app.ui.handlers

import address.ComponentDelegate
import analytics.AnalyticsManager
import app.analytics.AnalyticsConfig
import app.analytics.ReportStore
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import auth.status.LoginPresenter
import app.tracking.UtmTracker as LinkOpener
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.brivolix.amg_playkit.controls.AMGPlayKitStandardControl
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.TestActivity
import de.galvovio.west_ham_united.serviceLiveStream.ServiceForegroundVideo
import de.galvovio.west_ham_united.ui.hammer.HammerFragment
import de.galvovio.west_ham_united.ui.hammer.QuizzesActivity
import de.galvovio.west_ham_united.ui.hammer.StadiumMapActivity
import de.galvovio.west_ham_united.ui.login_register.CodeVerificationActivity
import de.galvovio.west_ham_united.ui.login_register.SetPasswordDialog
import de.galvovio.west_ham_united.ui.news.news_stories.NewsStoriesActivity
import de.galvovio.west_ham_united.ui.notifications.NotificationsNotGrantedActivity
import de.galvovio.west_ham_united.ui.settings.AppCreditsActivity
import de.galvovio.west_ham_united.ui.settings.SettingsActivity
import de.galvovio.west_ham_united.ui.shop.cart.ShopCartActivity
import de.galvovio.west_ham_united.ui.shop.checkout.ShopCheckoutActivity
import dialogs.DialogHelper
import login.LoginFragment
import app.login2.RegisterFragment
import login.RegisterFragmentCallback
import matches.MatchLabels
import app.ui.AccountSettingsView
import app.ui.ContextHolder2 as SocialLinksView
import news.stories.NewsStoryFragment
import othermedia.android.clubcast_lib.browserLogin.FensatroBrowser
import othermedia.android.clubcastbase.ui.testingOptions.TestingOptionsActivity
import app.player.VideoPlayerFragment
import dialogs.DismissClickListener as DialogButtonListener
import app.handlers.MapAppChooser as DirectionsChoiceListener
import app.firebase.AnalyticsHolder
import widgets.ActionBanner

// Click listener shared by several screens; [arg] selects the action run for [target].
class DispatchingClickListener(val target: Any, val arg: Int) : View.OnClickListener {

    /**
     * The clicked view is never read, so the action depends only on the target and arg pair fixed
     * at construction.
     */
    override fun onClick(view: View?) {
        // Each branch casts target with as, so a target whose type does not match its code throws
        // ClassCastException when the click happens, not when the listener is created.
        when (arg) {
            0 -> {
                val delegate = target as ComponentDelegate
                delegate.submit()
            }
            1 -> {
                // The adapter position picks what is passed to controlView.d: position 0 passes v0
                // and position 1 passes A0, while any other position, including -1, calls
                // w0.dismiss() and returns without calling d.
                val holder = target as com.kaltura.android.exoplayer2.ui.c.f_2
                val adapterPosition = holder.adapterPosition
                val controlView = holder.`this$0`
                val adapter: RecyclerView.Adapter<*>
                if (adapterPosition == 0) {
                    adapter = controlView.v0
                } else {
                    if (adapterPosition != 1) {
                        controlView.w0.dismiss()
                        return
                    }
                    adapter = controlView.A0
                }
                controlView.d(adapter)
            }
            2 -> {
                val control = target as AMGPlayKitStandardControl
                // Both calls are null-safe, so a control with no player ignores the click; pausing
                // comes before the timeout reset.
                control.player?.pause()
                control.player?.resetControlsTimeout()
            }
            3 -> {
                val activity = target as MainActivity
                // Every lookup here is null-safe. The stream opens only when an external id is
                // found, and the fensatro id passed with it may still be null.
                val match = activity.matchRepository?.currentMatch
                val fensatroId = match?.matchInfo?.fensatro_id
                val title = MatchLabels.titleOf(match)
                val externalId = match?.matchInfo?.externalId
                if (externalId != null) {
                    activity.openLiveStream(externalId, fensatroId, title)
                }
            }
            4 -> {
                val activity = target as TestActivity
                ServiceForegroundVideo.startIfNotRunning(
                    activity,
                    "http://as-hls-ww-live.akamaized.net/pool_904/live/ww/bbc_radio_one/bbc_radio_one.isml/bbc_radio_one-audio%3d48000.norewind.m3u8"
                )
            }
            5 -> {
                val fragment = target as HammerFragment
                // The activity is started before any reporting, and the two reports below are
                // gated by separate flags, so both, one or neither may fire.
                fragment.startActivity(Intent(fragment.context, QuizzesActivity::class.java))
                val tracker = AnalyticsConfig.flags
                if (tracker.ccaEnabled) {
                    val data = CcaEventData()
                    androidx.collection.a_2.f(data, "events", "more", "quizzes_link")
                    ReportStore.instance?.saveEvent(data)
                }
                if (tracker.firebaseEnabled) {
                    // The event is logged with no parameters, and nothing is logged when
                    // AnalyticsHolder has no FirebaseAnalytics instance.
                    val eventName = android.support.v4.media.f_2.d(
                        " ", "compile(...)", "events_quizzes_link_more", "_", "replaceAll(...)"
                    )
                    val firebaseAnalytics: FirebaseAnalytics? = AnalyticsHolder.firebaseAnalytics
                    firebaseAnalytics?.logEvent(eventName, null)
                }
            }
            6 -> {
                val activity = target as StadiumMapActivity
                // The dialog is themed with R.style.MyDialogTheme.
                val builder = AlertDialog.Builder(activity, R.style.MyDialogTheme)
                builder.setTitle("Directions:")
                // Tapping an entry from activity.mapAppNames is handled by a
                // DirectionsChoiceListener built around the same activity.
                builder.setItems(activity.mapAppNames, DirectionsChoiceListener(activity))
                builder.setNegativeButton("Dismiss", DialogButtonListener(0))
                val dialog: Dialog = builder.create()
                dialog.show()
            }
            7 -> {
                (target as ActionBanner).listener?.onAction()
            }
            8 -> {
                val dialog = target as SetPasswordDialog
                val password = dialog.binding.secondInput.text.toString()
                val confirmation = dialog.binding.thirdInput.text.toString()
                // The length check takes precedence, so at most one error is shown: "abcdefg" (7
                // characters) gets only the length error, while "abcdefgh" confirmed as "abcdefgX"
                // passes the length check and gets the mismatch error.
                val isLongEnough = password.isNotEmpty() && password.length >= 8
                val matches = password.isNotEmpty() && password == confirmation
                if (!isLongEnough) {
                    SetPasswordDialog.showErrorDialog(dialog, "Password should be at least 8 characters long")
                } else if (!matches) {
                    SetPasswordDialog.showErrorDialog(dialog, "Passwords do not match.")
                }
                // The listener is called only when both checks pass, and it receives the text
                // re-read from secondInput.
                if (isLongEnough && matches) {
                    val newPassword = dialog.binding.secondInput.text.toString()
                    dialog.listener.onNewPasswordEntered(newPassword)
                }
            }
            9 -> {
                val activity = target as CodeVerificationActivity
                // Both calls are null-safe: the alert is dismissed first, then the presenter is
                // told, and a missing alert or presenter is skipped silently.
                activity.alertDialogSetNewPassword?.dismiss()
                activity.presenter?.onDialogDismissed()
            }
            10 -> {
                val fragment = target as LoginFragment
                // Trim leading and trailing control characters and spaces.
                val email = fragment.binding.emailEditText.text.toString().trim { it <= ' ' }
                val password = fragment.binding.passwordEditText.text.toString().trim { it <= ' ' }
                val presenter = fragment.presenter
                // With no presenter nothing happens at all, not even hiding the keyboard.
                if (presenter != null) {
                    val loginView = presenter.view
                    var valid = false
                    // An input passes only if both fields are non-empty after trimming and
                    // LoginPresenter.isValidEmail accepts the email; onInputValid, login and
                    // showProgress then run in that order.
                    if (email.isNotEmpty() && password.isNotEmpty() && LoginPresenter.isValidEmail(email)) {
                        loginView?.onInputValid()
                        valid = true
                    } else {
                        loginView?.showInvalidInput()
                    }
                    if (valid) {
                        presenter.interactor.login(email, password)
                        loginView?.showProgress()
                    }
                    // The keyboard is hidden whether the input was valid or not.
                    loginView?.hideKeyboard()
                }
            }
            11 -> {
                val fragment = target as RegisterFragment
                val callback = RegisterFragmentCallback(fragment)
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                val supportFragmentManager: FragmentManager = fragment.requireActivity().supportFragmentManager
                DialogHelper.show(supportFragmentManager, callback)
            }
            12 -> {
                (target as NewsStoriesActivity).finish()
            }
            13 -> {
                val fragment = target as NewsStoryFragment
                val shareText = fragment.defaultTitle
                // Sharing needs a non-null, non-empty defaultTitle and a non-null imageLoader; the
                // title is sent as plain text through ACTION_SEND, launched from the imageLoader's
                // context without a chooser.
                if (shareText != null && shareText.isNotEmpty()) {
                    val navigator = fragment.imageLoader
                    if (navigator != null) {
                        val text = fragment.defaultTitle
                        if (text != null && text.isNotEmpty()) {
                            val intent = Intent()
                            intent.action = "android.intent.action.SEND"
                            intent.putExtra("android.intent.extra.TEXT", text)
                            intent.type = "text/plain"
                            navigator.context.startActivity(intent)
                        }
                    }
                }
            }
            14 -> {
                (target as NotificationsNotGrantedActivity).finish()
            }
            15 -> {
                val context = target as SettingsActivity
                // An explicit intent opens AppCreditsActivity on top of the settings screen.
                context.startActivity(Intent(context, AppCreditsActivity::class.java))
            }
            16 -> {
                (target as ShopCartActivity).dialog?.dismiss()
            }
            17 -> {
                val activity = target as ShopCheckoutActivity
                // If either the presenter or its view is null, the click does nothing.
                activity.presenter?.view?.showTaxLines()
            }
            18 -> {
                val settingsView = target as AccountSettingsView
                // The same address is recorded through AnalyticsManager before the LinkOpener is
                // asked to open it.
                AnalyticsManager.trackLinkOpened("https://www.club.example/request-deletion")
                LinkOpener(settingsView.context).open("https://www.club.example/request-deletion")
            }
            19 -> {
                val socialLinksView = target as SocialLinksView
                LinkOpener(socialLinksView.context).open("https://www.instagram.com/club/")
            }
            20 -> {
                (target as FensatroBrowser).finish()
            }
            21 -> {
                (target as TestingOptionsActivity).saveApiEnvironment(app.environment.AppEnvironment.EnvironmentMode.Development)
            }
            else -> {
                // This branch catches every arg outside 0 to 21, including negative values, so
                // each such code needs a VideoPlayerFragment target.
                val fragment = target as VideoPlayerFragment
                // 1 = portrait
                fragment.activity?.requestedOrientation = 1
                // Portrait is requested before the toggle, for both entering and leaving
                // fullscreen. exitFullScreen's body is the one that goes full screen and
                // enterFullScreen's the one that comes back (OrientationChangeListener runs them
                // for landscape and portrait).
                if (fragment.isFullscreen) {
                    fragment.enterFullScreen()
                } else {
                    fragment.exitFullScreen()
                }
            }
        }
    }
}
