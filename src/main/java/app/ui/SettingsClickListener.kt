/*
 * Handles settings taps. Action 0 opens an email chooser pre-filled with a feedback address,
 * subject and app and OS version text, then records a feedback event to each enabled analytics
 * backend. Any other action opens the club site through UtmTracker. Both branches read the owner's
 * context, which may be null.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics.ReportStore
import app.analytics.AnalyticsConfig
import app.device2.DeviceInfo2 as DeviceInfo
import app.events.EventCache
import app.firebase.AnalyticsHolder
import app.tracking.UtmTracker
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.west_ham_united.R

class SettingsClickListener(val owner: AccountSettingsView, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val to = arrayOf("feedback@club.example")
                val context = owner.context
                val string = context?.getString(R.string.feedback_subject_email)
                val string2 = androidx.browser.browseractions.a_2.f("\n\n\n\nSample Club: ", DeviceInfo.getAppVersion(context), "\n", DeviceInfo.getOsVersion())
                val string3 = context?.getString(R.string.sent_feedback)
                // If no activity can handle the chooser, the ActivityNotFoundException is
                // swallowed and the analytics below still run.
                try {
                    Intent("android.intent.action.SENDTO").let { intent ->
                        intent.data = Uri.parse("mailto:")
                        intent.putExtra("android.intent.extra.EMAIL", to)
                        intent.putExtra("android.intent.extra.SUBJECT", string)
                        intent.putExtra("android.intent.extra.TEXT", string2)
                        // With a null context, no activity is started and nothing is reported.
                        context?.startActivity(Intent.createChooser(intent, string3))
                    }
                } catch (e: ActivityNotFoundException) {
                }
                // Analytics are recorded whether or not the chooser opened.
                val config = AnalyticsConfig.current
                if (config.ccaEnabled) {
                    val dialogData = CcaEventData()
                    androidx.collection.a_2.f(dialogData, "events", "settings", "feedback")
                    val eventCache = EventCache.eventCache
                    ReportStore.instance?.saveEvent(dialogData)
                }
                if (config.firebaseEnabled) {
                    android.support.v4.media.f_2.d(" ", "compile(...)", "events_feedback_settings", "_", "replaceAll(...)").also {
                        AnalyticsHolder.firebaseAnalytics?.logEvent(it, null)
                    }
                }
            }
            else -> {
                UtmTracker(owner.context).openLink("https://www.club.example/")
            }
        }
    }
}
