/*
 * Turns a click into one of many unrelated actions: the constructor's action number picks a branch
 * of onClick, and that branch casts target to the one type it expects, so action and target must
 * be chosen together or the click throws ClassCastException. Numbers 0 to 18 have their own
 * branches, and every other value falls to the last branch. Branches that send analytics read the
 * shared AnalyticsHolder.flags and send to each sink only when that sink's flag is set, while the
 * rest of the branch runs either way.
 */
package app.checkout.view

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import app.analytics.AnalyticsConfig as AnalyticsHolder
import app.firebase.AnalyticsHolder as FirebaseHolder
import app.analytics.SearchPageMapper as NotificationSettings
import app.tracking.UtmTracker
import app.login2.UserInfoDateListener
import app.environment.AppEnvironment
import app.events.EventCache
import dialogs.DialogHelper
import app.news.NewsArticleFragment
import app.onboarding.OnBoardingFragment
import app.quiz.QuizFragment
import app.analytics.ReportStore
import app.calteza.FilterFragment
import app.ui.ContextHolder2
import app.ui.actions.AddressLookupHost
import app.checkout.view.ClickHandler
import app.ui.click.FullVoucherView
import app.voucher.VoucherLayoutChangeListener
import com.facebook.login.DeviceAuthDialog
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.west_ham_united.ui.hammer.HammerFragment
import de.galvovio.west_ham_united.ui.hammer.accountView.accountPersonalisation.AccountPersonalisationView
import de.galvovio.west_ham_united.ui.lineupPredictor.LineupPredictionActivity
import de.galvovio.west_ham_united.ui.login_register.LoginActivity
import de.galvovio.west_ham_united.ui.login_register.UserInfoActivity
import de.galvovio.west_ham_united.ui.notifications.NotificationBoardActivity
import de.galvovio.west_ham_united.ui.settings.SettingsActivity
import de.galvovio.west_ham_united.ui.shop.checkout.ShopCheckoutActivity
import de.galvovio.west_ham_united.ui.shop.product.ShopProductActivity
import othermedia.android.clubcastbase.ui.testingOptions.TestingOptionsActivity

/**
 * [View.OnClickListener] that runs one of several click actions on [target], chosen by [action].
 */
class ButtonClickListener(
    val target: Any?,
    val action: Int,
) : View.OnClickListener {
    /**
     * A null target throws on every branch except 17, whose cast is to a nullable type and whose
     * safe call then does nothing.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val presenter = target as ContinuePresenter
                // The secondary slot is selected and its logo goes to full opacity while the
                // primary drops to 0.2, so the dimmed logo marks the slot not chosen.
                presenter.cardDelegate.selectBrandSlot(BrandSlot.SECONDARY)
                val binding = presenter.binding
                binding.brandLogoPrimary.alpha = 0.2f
                binding.brandLogoSecondary.alpha = 1.0f
            }
            1 -> (target as AddressLookupHost).addressLookupDelegate.onManualEntrySelected()
            2 -> {
                val voucherView = target as FullVoucherView
                // The copy button is hidden and the code listener cleared before the layout-change
                // listener is added, so that listener is already attached for the relayout the
                // visibility change requests.
                voucherView.binding.buttonCopyCode.visibility = View.GONE
                voucherView.setCodeListener(null)
                voucherView.addOnLayoutChangeListener(VoucherLayoutChangeListener(voucherView))
            }
            3 -> (target as DeviceAuthDialog).dismiss()
            4 -> {
                // Only the cast is performed, the click has no further effect.
                target as com.kaltura.android.exoplayer2.ui.c
            }
            // The clicked view is forwarded unchanged; no other branch uses it.
            5 -> (target as ClickHandler).onClick(view)
            6 -> {
                val fragment = target as HammerFragment
                val tracker = AnalyticsHolder.flags
                // The two flags are checked independently, so an event may go to both sinks, one,
                // or neither; the settings screen below opens in every case.
                if (tracker.ccaEnabled) {
                    val data = CcaEventData()
                    androidx.collection.a_2.f(data, "events", "more", "push_notifications_prompt_link")
                    // Reads the event cache before the event is sent.
                    val cachedEvents = EventCache.eventCache
                    // A null ReportStore.instance means the event is dropped without error, and
                    // the same holds for a null firebaseAnalytics below.
                    ReportStore.instance?.send(data)
                }
                if (tracker.firebaseEnabled) {
                    val eventName = android.support.v4.media.f_2.d(
                        " ", "compile(...)", "events_push_notifications_prompt_link_more", "_", "replaceAll(...)",
                    )
                    FirebaseHolder.firebaseAnalytics?.logEvent(eventName, null)
                }
                NotificationSettings.open(fragment.requireContext())
            }
            7 -> {
                val personalisationView = target as AccountPersonalisationView
                // Registration start is logged before LoginActivity is launched, with
                // ARG_IS_OPEN_REGISTER set to true as its only extra.
                AnalyticsHolder.flags.logRegisterStarted()
                val intent = Intent(personalisationView.context, LoginActivity::class.java)
                intent.putExtra("ARG_IS_OPEN_REGISTER", true)
                personalisationView.context.startActivity(intent)
            }
            8 -> (target as AlertDialog).dismiss()
            9 -> {
                val activity = target as UserInfoActivity
                val picker = UserInfoDateListener(activity)
                // The date listener is built around the activity and shown through the activity's
                // own supportFragmentManager.
                DialogHelper.show(activity.supportFragmentManager, picker)
            }
            10 -> {
                val fragment = target as NewsArticleFragment
                fragment.startActivity(Intent(fragment.viewContext, SettingsActivity::class.java))
            }
            11 -> (target as NotificationBoardActivity).finish()
            12 -> {
                val controller = (target as OnBoardingFragment).controller
                // A missing controller is treated as a broken state: the click throws instead of
                // being ignored.
                if (controller != null) {
                    controller.goToNextPage()
                } else {
                    throw IllegalStateException("SectionPagerController is not attached")
                }
            }
            13 -> {
                val filterFragment = target as FilterFragment
                filterFragment.onFiltering.showLoginForm()
            }
            14 -> {
                val presenter = (target as ShopCheckoutActivity).presenter
                // With no presenter the whole click is ignored; with a presenter but no view, the
                // loading and review-step calls are skipped yet loadCart still runs, with
                // partialUpdate already set to true.
                if (presenter != null) {
                    presenter.partialUpdate = true
                    val checkoutView = presenter.view
                    checkoutView?.hideOrderLoading()
                    checkoutView?.showReviewStep()
                    presenter.loadCart()
                }
            }
            // Each link of the chain may be null, and any null makes the click a no-op.
            15 -> (target as ShopProductActivity).presenter?.view?.showStock()
            16 -> (target as LineupPredictionActivity.OnActionListener).onAction("save")
            17 -> (target as QuizFragment.QuizFormListener?)?.onFinish()
            18 -> UtmTracker((target as ContextHolder2).context).open("https://www.snapchat.com/add/exampleclub")
            else -> (target as TestingOptionsActivity).saveApiEnvironment(AppEnvironment.EnvironmentMode.Development)
        }
    }
}
