/*
 * Lets the user toggle six notification topics. Each toggle is read from and written straight back
 * to CartStorage under its own key. A toggle sets hasChanged, which onResume clears. On pause, a
 * set flag triggers a topic sync through NotificationSettings and an action event, logged to CCA
 * and/or Firebase depending on AnalyticsConfig flags. On every resume a screen-view event goes out
 * under the same flags, and on every pause the background view is hidden.
 */
package de.galvovio.west_ham_united.ui.notifications

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.collection.a_2
import androidx.collection.b_2
import app.analytics.AnalyticsConfig
import app.checkout.view.ButtonClickListener
import app.events.EventCache as EventStore
import app.feed3.NotificationSettings
import app.firebase.AnalyticsHolder
import storage.CartStorage
import app.analytics.ReportStore as EventDispatcher
import app.ui.timer.TimerActivity as TimedActivity
import com.bumptech.glide.request.target.g_2
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.awesthamlib.wba_widgets.Wba_notification_button
import de.galvovio.west_ham_united.R
import java.util.regex.Pattern

class NotificationBoardActivity : TimedActivity() {

    /**
     * Set to this in onCreate. The toggle listeners and onPause dereference it with !!, so they
     * depend on onCreate having run first.
     */
    var boardActivity: NotificationBoardActivity? = null

    /**
     * True only if some toggle fired since the last onResume, so onPause syncs topics just once
     * per visible period with changes.
     */
    var hasChanged = false

    private var background: View? = null

    /**
     * The button starts from the stored state for key. Its listener writes each new state back
     * under the same key at once, so storage is already current when onPause syncs.
     */
    fun setupNotificationButton(key: String, button: Wba_notification_button, title: String, icon: Int) {
        val state = CartStorage.isChecked(this, key)
        button.setIsChecked(state)

        button.setTitleLabel(title)
        button.setIcon(icon)
        button.onButtonListener = (object : Wba_notification_button.ButtonListener {
            override fun onChecked(checked: Boolean) {
                hasChanged = true
                CartStorage.setChecked(boardActivity!!, key, checked)
            }
        })
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)

        boardActivity = this

        g_2.l(this)

        val notsNews = findViewById<Wba_notification_button>(R.id.wba_nots_news)
        val notsMatch = findViewById<Wba_notification_button>(R.id.wba_nots_match)
        val notsGoals = findViewById<Wba_notification_button>(R.id.wba_nots_goals)
        val notsPartners = findViewById<Wba_notification_button>(R.id.wba_nots_partners)
        val notsStartingXi = findViewById<Wba_notification_button>(R.id.wba_nots_startingxi)
        val notsHighlights = findViewById<Wba_notification_button>(R.id.wba_nots_highlights)

        val buttonDismiss = findViewById<View>(R.id.container_button_dismiss)
        background = findViewById<View>(R.id.background)

        // The dismiss container hands its clicks to ButtonClickListener with this activity and the
        // fixed code 11.
        buttonDismiss.setOnClickListener(ButtonClickListener(this, 11))

        setupNotificationButton("nots_partners", notsPartners, "Partners", R.drawable.ic_not_partners)
        setupNotificationButton("nots_news", notsNews, "News", R.drawable.ic_breakingnews_notifications)
        setupNotificationButton("nots_match", notsMatch, "Match Day", R.drawable.ic_matchevents_notifications)
        setupNotificationButton("nots_goals", notsGoals, "Goals", R.drawable.ic_goals_notifications)
        setupNotificationButton("nots_startingxi", notsStartingXi, "Starting XI", R.drawable.ic_not_xi)
        setupNotificationButton("nots_highlights", notsHighlights, "Highlights", R.drawable.ic_whistle_normal)
    }

    override fun onPause() {
        super.onPause()
        if (hasChanged) {
            NotificationSettings.INSTANCE.syncTopics(boardActivity!!)

            val flags = AnalyticsConfig.flags

            if (flags.ccaEnabled) {
                val event = CcaEventData()
                a_2.f(event, "events", "notifications_prompt", "action")
                val events = EventStore.eventCache
                EventDispatcher.instance?.saveEvent(event)
            }

            if (flags.firebaseEnabled) {
                val event = "events_action_notifications_prompt"
                // Spaces are swapped for underscores before the name is logged; the safe call
                // skips logging while firebaseAnalytics is null.
                val formattedEvent = Pattern.compile(" ").matcher(event).replaceAll("_")
                AnalyticsHolder.firebaseAnalytics?.logEvent(formattedEvent, null)
            }
        }

        // This runs on every pause, whether or not anything changed; a null background is skipped.
        background?.setVisibility(View.GONE)
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag here means toggles made before an earlier pause do not trigger another
        // sync.
        hasChanged = false

        val flags = AnalyticsConfig.flags
        val now = b_2.b("toString(...)")

        if (flags.ccaEnabled) {
            val event = CcaEventData()
            a_2.f(event, "screens", "notifications_prompt", "view")
            reportEvent(now, event)
        }

        if (flags.firebaseEnabled) {
            val event = "screens_view_notifications_prompt"
            val formattedEvent = Pattern.compile(" ").matcher(event).replaceAll("_")
            AnalyticsHolder.firebaseAnalytics?.logEvent(formattedEvent, null)
        }
    }

    /**
     * Replaces the view that onPause hides; passing null means no view is hidden.
     */
    fun setBackground(background: View?) {
        this.background = background
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
