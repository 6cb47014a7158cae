/*
 * Builds the settings screen. onCreate sets up the toolbar with an up button and then calls init,
 * which needs the content view already set because it looks up the screen's views. init makes sure
 * AccountSettingsView.instance was created with this activity as its context, then hands it the
 * cards, labels, containers and an action listener and attaches click listeners. The controller
 * field keeps that shared instance. onResume calls refreshAccountLink again and reports a screen
 * view to whichever analytics backends AnalyticsConfig enables. onDestroy empties the shared slot
 * only if it still holds this activity's controller.
 */
package de.galvovio.west_ham_united.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.analytics.AnalyticsConfig as AnalyticsHolder
import app.firebase.AnalyticsHolder as AnalyticsManager
import app.analytics.SearchPageMapper
import app.device2.DeviceInfo2
import browser.BrowserSupport
import app.ui.AccountSettingsView
import app.ui.SettingsClickListener
import app.ui.actions.ClickHandler
import app.ui.actions.ViewClickDispatcher
import app.ui.clicks.ClickDispatcher
import app.ui.handlers.DispatchingClickListener
import app.checkout.view.MenuClickListener
import app.ui.timer.TimerActivity as BaseActivity
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.awesthamlib.wba_widgets.WbaSquareCard
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.login_register.LoginActivity
import de.galvovio.west_ham_united.ui.login_register.UserInfoActivity
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import java.util.Objects

class SettingsActivity : BaseActivity() {

    var controller: AccountSettingsView? = null

    fun init() {
        // Create the shared controller instance when none exists for this activity
        if (AccountSettingsView.instance?.context !== this) {
            synchronized(AccountSettingsView::class.java) {
                // Checked again under the lock so that concurrent callers install only one
                // instance for this activity.
                if (AccountSettingsView.instance?.context !== this) {
                    AccountSettingsView.instance = AccountSettingsView(this)
                }
            }
        }
        controller = AccountSettingsView.instance
        val appCredits = findViewById<View>(R.id.container_app_credits)
        val clickHandler = DispatchingClickListener(this, 15)
        appCredits.setOnClickListener(clickHandler)
        val notificationCard = findViewById<WbaSquareCard>(R.id.wh_notification)
        val loginRegisterCard = findViewById<WbaSquareCard>(R.id.vh_login_register)
        val feedbackCard = findViewById<WbaSquareCard>(R.id.vh_feedback_suggestion)
        val reviewCard = findViewById<WbaSquareCard>(R.id.vh_playstore_review)
        val appVersion = findViewById<LabelView>(R.id.lv_app_ver_value)
        val appBuild = findViewById<LabelView>(R.id.lv_app_build_value)
        val privacyContainer = findViewById<View>(R.id.container_privacy_notice)
        val termsContainer = findViewById<View>(R.id.container_terms_of_use)
        val deletionContainer = findViewById<View>(R.id.container_deletion_request)
        // Maps controller event ids to screens: 0 opens LoginActivity, 2 opens UserInfoActivity
        // and 4 calls SearchPageMapper.open. Any other id does nothing.
        val listener = object : AccountSettingsView.AccountActionListener {
            override fun onAction(eventId: Int) {
                val context = this@SettingsActivity
                when (eventId) {
                    0 -> {
                        startActivity(Intent(context, LoginActivity::class.java))
                    }
                    2 -> {
                        startActivity(Intent(context, UserInfoActivity::class.java))
                    }
                    4 -> SearchPageMapper.open(context)
                }
            }
        }

        // When controller is null, none of the assignments or listeners below are set up and the
        // views stay without handlers.
        controller?.let { ctrl ->
            ctrl.profileCard = notificationCard
            ctrl.accountCard = loginRegisterCard
            ctrl.supportCard = reviewCard
            ctrl.nameLabel = appVersion
            ctrl.emailLabel = appBuild
            ctrl.header = privacyContainer
            ctrl.footer = termsContainer
            ctrl.accountDetails = deletionContainer
            ctrl.listener = listener
            val feedbackClickListener =
                SettingsClickListener(ctrl, 0)
            // The feedback card is never stored on the controller; only this listener links the
            // two.
            feedbackCard.setOnClickListener(feedbackClickListener)
            ctrl.nameLabel?.let { it.text = DeviceInfo2.getAppVersion(ctrl.context) }
            val build = DeviceInfo2.getBuildVersion(ctrl.context)
            // The build version is wrapped in parentheses, strip them before parsing
            val buildC = build.replace("(", "").replace(")", "")
            val buildInt = buildC.toInt()
            ctrl.emailLabel?.let {
                // %02d pads to at least two digits; 42 stays "42" and 123 stays "123".
                it.text = "Build: ${String.format("%02d", buildInt)}"
            }
            ctrl.supportCard?.setOnClickListener(
                MenuClickListener(
                    ctrl,
                    17
                )
            )
            ctrl.header?.setOnClickListener(
                ClickDispatcher(
                    ctrl,
                    14
                )
            )
            ctrl.footer?.setOnClickListener(
                ViewClickDispatcher(
                    ctrl,
                    12
                )
            )
            ctrl.accountDetails?.setOnClickListener(
                DispatchingClickListener(
                    ctrl,
                    18
                )
            )
            // Runs only after every view field above is assigned, and runs again on each onResume.
            ctrl.refreshAccountLink()
            BrowserSupport.prepare(ctrl.context)
            ctrl.profileCard?.setOnClickListener(ClickHandler(ctrl, 11))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        var t = "Settings"
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // setSupportActionBar has just been called, so the action bar is expected here;
        // requireNonNull throws if it is absent.
        val homeBar = Objects.requireNonNull(supportActionBar)
        homeBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        toolbar.title = t
        init()
    }

    override fun onDestroy() {
        // Identity check so an instance that another activity installed later is not cleared.
        if (AccountSettingsView.instance === controller) {
            AccountSettingsView.instance = null
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Finishes on the up arrow but still hands the item to the superclass and returns its
        // result.
        if (menuItem.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()
        controller?.refreshAccountLink()
        val config = AnalyticsHolder.config
        // Each backend is checked on its own, so on a single resume either, both or neither may
        // report the view.
        if (config.ccaEnabled) {
            val eventId = androidx.collection.b_2.b("toString(...)")
            val data = CcaEventData()
            androidx.collection.a_2.f(data, "screens", "settings", "view")
            reportEvent(eventId, data)
        }
        if (config.firebaseEnabled) {
            val eventName = android.support.v4.media.f_2.d(
                " ", "compile(...)", "screens_view_settings", "_",
                "replaceAll(...)"
            )
            // The safe call skips logging when no Firebase Analytics instance is held; the event
            // is sent with no parameters.
            AnalyticsManager.firebaseAnalytics?.logEvent(eventName, null)
        }
    }

}
