/*
 * Holds the views of the account section of settings and switches the account card between log-out
 * and log-in states based on the shared AuthSession. Construction makes sure a process-wide
 * AuthSession exists and keeps it as sessionManager. refreshAccountLink first records an
 * account-link event to each enabled analytics backend. It then sets the card title, click handler
 * and details visibility from the login state. Assign the views before calling it, because null
 * views are skipped without notice.
 */
package app.ui

import android.content.Context
import android.view.View
import app.analytics.ReportStore
import app.analytics.AnalyticsConfig
import app.session.AuthSession
import app.events.EventCache
import app.firebase.AnalyticsHolder
import app.ui.actions.ClickListener2 as SwitchClickListener
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.awesthamlib.wba_widgets.WbaSquareCard
import de.galvovio.west_ham_united.R
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

class AccountSettingsView(val context: Context?) {

    // region Variables
    var profileCard: WbaSquareCard? = null
    var accountCard: WbaSquareCard? = null
    var supportCard: WbaSquareCard? = null
    var accountDetails: View? = null
    var nameLabel: LabelView? = null
    var emailLabel: LabelView? = null
    var header: View? = null
    var footer: View? = null
    /**
     * Receives the action code that AccountClickListener forwards after a log-out.
     */
    var listener: AccountActionListener? = null
    val sessionManager: AuthSession?
    // endregion Variables

    init {
        // Creates the shared session on first use
        if (AuthSession.instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a session.
            synchronized(AuthSession::class.java) {
                if (AuthSession.instance == null) {
                    AuthSession.instance = AuthSession(context!!)
                }
            }
        }
        sessionManager = AuthSession.instance
    }

    interface AccountActionListener {
        fun onAction(i: Int)
    }

    fun refreshAccountLink() {
        val config = AnalyticsConfig.current
        if (config.ccaEnabled) {
            val dialogData = CcaEventData()
            androidx.collection.a_2.f(dialogData, "events", "settings", "account_link")
            val eventCache = EventCache.eventCache
            ReportStore.instance?.saveEvent(dialogData)
        }
        if (config.firebaseEnabled) {
            val identifier1 = android.support.v4.media.f_2.d(" ", "compile(...)", "events_account_link_settings", "_", "replaceAll(...)")
            AnalyticsHolder.firebaseAnalytics?.logEvent(identifier1, null)
        }
        // A null session counts as logged out, so the log-in branch runs.
        if (sessionManager?.isLoggedIn() == true) {
            // Throws if the view was built without a context.
            val title = context!!.getString(R.string.log_out)
            accountCard?.setTitleLabel(title)
            accountCard?.setOnClickListener(SwitchClickListener(this, 18))
            accountDetails?.visibility = View.VISIBLE
        } else {
            val title = context!!.getString(R.string.login)
            accountCard?.setTitleLabel(title)
            accountCard?.setOnClickListener(AccountClickListener(this, 0))
            accountDetails?.visibility = View.GONE
        }
    }

    companion object {
        var instance: AccountSettingsView? = null
    }
}
