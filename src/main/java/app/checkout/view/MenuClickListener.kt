/*
 * Dispatches a click the same way as ButtonClickListener: action picks a branch of onClick and
 * target is cast to the type that branch needs, so a mismatched pair throws ClassCastException on
 * click. Numbers 0 to 16 have their own branches and every other value runs the last one. Several
 * branches do more than one call: track selection rewrites player parameters, one builds and shows
 * a list dialog by hand, and the share and review branches send analytics to each sink whose flag
 * in AnalyticsHolder.flags is set.
 */
package app.checkout.view

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.media3.common.util.Assertions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsConfig as AnalyticsHolder
import app.firebase.AnalyticsHolder as FirebaseHolder
import app.tracking.UtmTracker
import app.dialoglist.DialogDataAdapter
import dialogs.DismissClickListener
import app.events.EventCache
import app.garbefen.MatchCenterAdapter
import app.news.NewsArticleFragment
import app.onboarding.OnBoardingFragment
import util.AppPreferences
import app.quiz.QuizFragment
import app.analytics.ReportStore
import app.shop.personalisation.ShopProductPersonalisationBottomSheet
import app.tracks.BaseTrackAdapter
import app.ui.AccountSettingsView
import com.facebook.FacebookButtonBase
import androidx.appcompat.widget.SearchView
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.brivolix.amg_playkit.AMGPlayKit
import com.brivolix.amg_playkit.controls.AMGPlayKitStandardControl
import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.hammer.accountView.accountPersonalisation.AccountPersonalisationView
import de.galvovio.west_ham_united.ui.notifications.NotificationPromptActivity
import de.galvovio.west_ham_united.ui.settings.AppCreditsActivity
import de.galvovio.west_ham_united.ui.shop.product.ShopProductActivity
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

/**
 * [View.OnClickListener] that runs one of several click actions on [target], chosen by [action].
 */
class MenuClickListener(
    val target: Any?,
    val action: Int,
) : View.OnClickListener {
    /**
     * A null target throws on every branch except 16, which casts to a nullable type.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> (target as ContinuePresenter).cardDelegate.onCardViewClicked()
            1 -> {
                val listener = target as BaseTrackAdapter
                val trackSelector = listener.trackSelector
                // Without a trackSelector nothing happens and the popup stays open.
                if (trackSelector != null) {
                    var builder = trackSelector.parameters.buildUpon()
                    // Builder calls return the builder, so it is reassigned each pass; for
                    // selectedIndices of [1, 3], overrides on renderers 1 and 3 are cleared and
                    // both are disabled, while other renderers keep their settings.
                    for (i in 0 until listener.selectedIndices.size) {
                        val rendererIndex = listener.selectedIndices[i]
                        builder = builder.clearSelectionOverrides(rendererIndex).setRendererDisabled(rendererIndex, true)
                    }
                    // The field is read again here, and checkNotNull throws if it has become null
                    // since the check above.
                    Assertions.checkNotNull(listener.trackSelector).setParameters(builder)
                    // The selection is reported as null only after the parameters are applied,
                    // then the popup closes.
                    listener.onTrackSelection(null)
                    listener.popupWindow.dismiss()
                }
            }
            2 -> (target as FacebookButtonBase).performClick()
            // Setting isIconified to true collapses the search view.
            3 -> (target as SearchView).isIconified = true
            4 -> {
                val kit = target as AMGPlayKit
                // The posted runnable runs later on the main thread, after this handler returns,
                // while g() runs right away.
                if (kit.f) {
                    Handler(Looper.getMainLooper()).post(androidx.appcompat.app.a_2(kit, 15))
                    kit.g()
                }
                // f is read again after g(), so l(true) runs only if it still holds once g() has
                // run.
                if (kit.f) {
                    kit.controlsView.l(true)
                }
            }
            5 -> (target as AMGPlayKitStandardControl).player?.togglePlayback()
            6 -> (target as MainActivity).requestNotificationsChannel()
            7 -> (target as MatchCenterAdapter).liveScoresListener?.onMatchSelected()
            8 -> {
                val personalisationView = target as AccountPersonalisationView
                val context = personalisationView.context
                val dialogDataList = personalisationView.options
                val dialogDataListener = personalisationView.optionListener
                // The layout is inflated with no parent, and its two required children are then
                // looked up by hand.
                val rootView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_list, null, false)
                // missingId always names the child checked last, so the exception below reports
                // the one not found: recyclerview if it is absent, otherwise title.
                var missingId = R.id.recyclerview
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recyclerview)
                if (recyclerView != null) {
                    missingId = com.appsflyer.R.id.title
                    if (ViewBindings.findChildViewById<LabelView>(rootView, com.appsflyer.R.id.title) != null) {
                        // The root must be a RelativeLayout or this cast throws.
                        val layout = rootView as RelativeLayout
                        val adapter = DialogDataAdapter(context, dialogDataList, dialogDataListener)
                        val builder = AlertDialog.Builder(context)
                        builder.setView(layout)
                        builder.setPositiveButton(R.string.dismiss, DismissClickListener(0))
                        recyclerView.layoutManager = LinearLayoutManager(context)
                        // The list gets a vertical LinearLayoutManager, fixed size, and an adapter
                        // over the view's options and optionListener.
                        recyclerView.setHasFixedSize(true)
                        recyclerView.adapter = adapter
                        builder.create()
                        // The shown dialog is stored on the view, and the return skips the
                        // exception below.
                        personalisationView.dialog = builder.show()
                        return
                    }
                }
                val resourceName = rootView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            9 -> {
                val fragment = target as NewsArticleFragment
                val shareUrl = fragment.canonicalUrl
                // Nothing, analytics included, happens unless canonicalUrl is non-empty;
                // connectivityHelper is then asserted non-null and throws if it is missing.
                if (shareUrl != null && shareUrl.length > 0) {
                    val shareHelper = fragment.connectivityHelper!!
                    val text = fragment.canonicalUrl
                    if (text != null && !text.isEmpty()) {
                        // An ACTION_SEND intent carrying the URL as plain text is started straight
                        // from the helper's context.
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(Intent.EXTRA_TEXT, text)
                        intent.type = "text/plain"
                        shareHelper.context.startActivity(intent)
                    }
                    val tracker = AnalyticsHolder.flags
                    val path = fragment.canonicalUrl
                    // The URL is attached as identifier2 on the CCA event and as Path in the
                    // Firebase bundle, each only when it is non-null.
                    if (tracker.ccaEnabled) {
                        val data = CcaEventData()
                        androidx.collection.a_2.f(data, "content", "news_article", "share")
                        if (path != null) {
                            data.identifier2 = path
                        }
                        // Reads the event cache before the event is sent.
                        val cachedEvents = EventCache.eventCache
                        ReportStore.instance?.send(data)
                    }
                    if (tracker.firebaseEnabled) {
                        val bundle = Bundle()
                        if (path != null) {
                            bundle.putString("Path", path)
                        }
                        FirebaseHolder.firebaseAnalytics?.logEvent("content_share_news_article", bundle)
                    }
                }
            }
            10 -> (target as NotificationPromptActivity).finish()
            11 -> {
                val controller = (target as OnBoardingFragment).controller
                // As with the next-page action, a missing controller throws rather than being
                // ignored.
                if (controller != null) {
                    controller.showPreviousSection()
                } else {
                    throw IllegalStateException("SectionPagerController is not attached")
                }
            }
            12 -> UtmTracker((target as QuizFragment).context).open("https://www.club.example/privacy-policy")
            13 -> (target as AppCreditsActivity).finish()
            14 -> {
                val presenter = (target as ShopProductActivity).presenter
                if (presenter != null) {
                    // The quantity is incremented even without a view, but the returned count is
                    // shown only when view is non-null.
                    val count = presenter.interactor.incrementQuantity()
                    presenter.view?.showRating(count)
                }
            }
            15 -> (target as ShopProductPersonalisationBottomSheet).onFinish()
            16 -> (target as QuizFragment.QuizFormListener?)?.repeatQuiz()
            else -> {
                val settingsView = target as AccountSettingsView
                val context = settingsView.context
                // The review is recorded before the page is opened, so it stays saved whatever
                // opening the page does next; the analytics event follows.
                AppPreferences.setReviewGiven(context)
                UtmTracker(context).open("https://play.google.com/store/apps/details?id=com.example.clubapp")
                val tracker = AnalyticsHolder.flags
                if (tracker.ccaEnabled) {
                    val data = CcaEventData()
                    androidx.collection.a_2.f(data, "events", "settings", "review")
                    // Reads the event cache before the event is sent.
                    val cachedEvents = EventCache.eventCache
                    ReportStore.instance?.send(data)
                }
                if (tracker.firebaseEnabled) {
                    val eventName = android.support.v4.media.f_2.d(
                        " ", "compile(...)", "events_review_settings", "_", "replaceAll(...)",
                    )
                    FirebaseHolder.firebaseAnalytics?.logEvent(eventName, null)
                }
            }
        }
    }
}
