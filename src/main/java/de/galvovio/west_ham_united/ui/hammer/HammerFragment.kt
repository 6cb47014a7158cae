/*
 * Builds the "more" options screen. It inflates the layout and gives each card and social link a
 * click listener, built from either the fragment or a ContextHolder2 together with a number. It
 * shows the Christmas card only when the stored app configuration turns on the advent calendar. On
 * resume it forwards lifecycle calls to the account personalisation view and reports a screen view
 * to whichever analytics channels are enabled; pause forwards only the lifecycle call.
 */
package de.galvovio.west_ham_united.ui.hammer

import android.os.Bundle
import android.support.v4.media.f_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsConfig
import app.firebase.AnalyticsHolder
import app.checkout.view.ButtonClickListener
import app.checkout.view.ClickHandler as CheckoutClickHandler
import app.config.AppConfigurationTypeToken
import app.overlay.TimedOverlay
import app.ui.ContextHolder2
import app.ui.actions.ClickHandler
import app.ui.actions.ClickListener2
import app.ui.actions.ViewClickDispatcher
import app.ui.clicks.ClickDispatcher
import app.ui.handlers.DispatchingClickListener
import com.google.gson.Gson
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.awesthamlib.remoteConfig.appConfiguration.AppConfiguration
import de.galvovio.awesthamlib.wba_widgets.WbaSquareCard
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.hammer.accountView.accountPersonalisation.AccountPersonalisationView

/**
 * The screen which shows more options
 *
 */
class HammerFragment : TimedOverlay() {

    /**
     * Created in onCreateView; the social-link listeners are built from this holder rather than
     * from the fragment.
     */
    private var contextHolder: ContextHolder2? = null

    private var accountPersonalisationView: AccountPersonalisationView? = null
    /**
     * Assigned in onCreateView, so any access before the view is created throws.
     */
    private lateinit var vba_christmas: WbaSquareCard

    override fun isLoaded(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_hammer, container, false)

        ContextCompat.getColor(requireContext(), R.color.fill_primary)

        contextHolder = ContextHolder2(requireContext())

        accountPersonalisationView = root.findViewById(R.id.accountPersonalisationView)

        val vbaStadium = root.findViewById<WbaSquareCard>(R.id.vba_stadium)
        val vbaNotifications = root.findViewById<WbaSquareCard>(R.id.vba_notification)
        val vbaLiveScores = root.findViewById<WbaSquareCard>(R.id.vba_live_scores)
        val vbaOrders = root.findViewById<WbaSquareCard>(R.id.vba_retail_order_history)
        vba_christmas = root.findViewById(R.id.vba_christmas)
        vba_christmas.setOnClickListener(ClickDispatcher(this, 3))
        val vbaQuizzes = root.findViewById<WbaSquareCard>(R.id.vba_quizzes)
        val vbaPredictions = root.findViewById<WbaSquareCard>(R.id.vba_predictions)
        // The social links below are looked up inside this container rather than in root.
        val containerSocial = root.findViewById<View>(R.id.view_social_container)

        vbaPredictions.setOnClickListener(ViewClickDispatcher(this, 4))
        vbaQuizzes.setOnClickListener(DispatchingClickListener(this, 5))
        vbaStadium.setOnClickListener(ClickListener2(this, 5))
        vbaLiveScores.setOnClickListener(ClickHandler(this, 2))
        vbaOrders.setOnClickListener(CheckoutClickHandler(this, 8))

        // contextHolder was assigned a few lines above, so this block always runs when the view is
        // created.
        contextHolder?.let {
            containerSocial.findViewById<View>(R.id.container_youtube)
                .setOnClickListener(ViewClickDispatcher(it, 13))
            containerSocial.findViewById<View>(R.id.container_instagram)
                .setOnClickListener(DispatchingClickListener(it, 19))
            containerSocial.findViewById<View>(R.id.container_facebook)
                .setOnClickListener(ClickListener2(it, 19))
            containerSocial.findViewById<View>(R.id.container_twitter)
                .setOnClickListener(ClickHandler(it, 12))
            containerSocial.findViewById<View>(R.id.container_tiktok)
                .setOnClickListener(CheckoutClickHandler(it, 16))
            containerSocial.findViewById<View>(R.id.container_snapchat)
                .setOnClickListener(ButtonClickListener(it, 18))
        }

        vbaNotifications.setOnClickListener(ButtonClickListener(this, 6))

        // The advent calendar card is shown only when the stored app configuration enables it
        var configJson: String? = requireContext().getSharedPreferences("app_shared", 0)
            .getString("AppConfigurationKey", "none")
        // The "none" default means the key was never stored; it becomes null so Gson is not asked
        // to parse it.
        if (configJson == "none") {
            configJson = null
        }
        var configuration: AppConfiguration? = null
        if (configJson != null) {
            // Gson throws JsonSyntaxException if the stored text is malformed JSON.
            configuration = Gson().fromJson(configJson, AppConfigurationTypeToken().type)
        }
        // Any missing link in the chain gives false. For example, a configuration with themes but
        // no christmas entry hides the card.
        val adventCalendar = configuration?.themes?.christmas?.advent_calendar ?: false
        vba_christmas.visibility = if (!adventCalendar) View.GONE else View.VISIBLE

        return root
    }

    override fun onResume() {
        super.onResume()
        // If the view or its customLifecycle is null, the call is skipped.
        accountPersonalisationView?.customLifecycle?.onResume()

        // Each analytics channel is checked on its own, so a resume can report to both channels,
        // one or neither.
        val flags = AnalyticsConfig.flags
        // eventId is computed before the flag checks, but only the CCA event uses it.
        val eventId = androidx.collection.b_2.b("toString(...)")
        if (flags.ccaEnabled) {
            val data = CcaEventData()
            androidx.collection.a_2.f(data, "screens", "more", "view")
            reportEvent(eventId, data)
        }
        if (flags.firebaseEnabled) {
            val eventName = f_2.d(" ", "compile(...)", "screens_view_more", "_", "replaceAll(...)")
            // If firebaseAnalytics is null, nothing is logged even when the flag is on.
            AnalyticsHolder.firebaseAnalytics?.logEvent(eventName, null)
        }
    }

    override fun onPause() {
        super.onPause()
        // Mirrors the onResume forwarding so the personalisation view sees both halves of the
        // lifecycle.
        accountPersonalisationView?.customLifecycle?.onPause()
    }
}
