/*
 * Runs after registration. It stores the returned token on the owner, then records a sign-up event
 * in each analytics backend whose flag in AnalyticsConfig is on. A null token skips everything,
 * including saving.
 */
package app.auth

import android.os.Bundle
import app.firebase.AnalyticsHolder as FirebaseAnalyticsHolder
import app.analytics.AnalyticsConfig
import app.analytics.ReportStore
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

class RegisterAnalyticsTracker(
    val owner: AuthViewModel
) : Function1<AuthToken?, Unit> {
    override fun invoke(p1: AuthToken?) {
        if (p1 != null) {
            // The token is saved before any event is logged, so an exception thrown by an
            // analytics call afterwards cannot lose it.
            owner.saveToken(token = p1)
            val config = AnalyticsConfig.config
            val context = owner.context
            if (config.ccaEnabled) {
                val event = CcaEventData()
                androidx.collection.a_2.f(event, "users", "account", "register")
                ReportStore.instance?.saveEvent(event)
            }
            if (config.firebaseEnabled) {
                val bundle = Bundle().apply {
                    putString(FirebaseAnalytics.Param.SIGN_UP_METHOD, "Email")
                }
                // A null firebaseAnalytics instance makes this call a no-op through the safe call.
                FirebaseAnalyticsHolder.firebaseAnalytics?.logEvent("users_register_account", bundle)
            }
            if (config.appsFlyerEnabled) {
                AppsFlyerLib.getInstance()
                    .logEvent(context, AFInAppEventType.COMPLETE_REGISTRATION, null, AnalyticsHolder2())
            }
        }
    }
}
