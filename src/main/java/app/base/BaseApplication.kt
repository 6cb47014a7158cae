/*
 * Abstract Application base whose onCreate makes sure a localisation is active, installs a
 * zone-rules initializer built from this application at most once per process, stores itself in
 * instance, puts a new SessionState into SessionHolder and registers an ActivityTracker.
 * Subclasses supply setup(), which runs from the tracker's onFirstStart callback rather than
 * directly in onCreate.
 */
package app.base

import android.app.Application
import app.environment.AppEnvironment
import app.locale2.LocalisationHolder
import fl.ActivityTracker
import org.threeten.bp.zone.ZoneRulesInitializer
import othermedia.android.clubcast_lib.fensatro_localisation.TextLocalisation
import app.state.AppState
import timezones.AssetZoneRulesInitializer as ZoneRulesLoader
import timezones.ZoneRulesSetup as ZoneRulesState
import yc.SessionHolder

abstract class BaseApplication : Application() {
    var instance: BaseApplication? = null

    var deviceId = ""
    var appVersion = ""
    var currentLanguage: String? = null
    var paymentRepository: AppState? = null
    // set by the app's onCreate: its environment, database name and the signed-in token and user id
    var environment: AppEnvironment? = null
    var databaseName = ""
    var token: String? = null
    var uid: String? = null

    abstract fun setup()

    override fun onCreate() {
        super.onCreate()

        if (LocalisationHolder.current == null) {
            LocalisationHolder.current = LocalisationHolder.fallback
        }

        // the active localisation has to be a TextLocalisation
        LocalisationHolder.current as TextLocalisation

        // getAndSet(true) returns the old flag, so only the first onCreate in the process reaches
        // setInitializer, which the time-zone library accepts only once.
        if (!ZoneRulesState.initialized.getAndSet(true)) {
            val zoneRulesLoader = ZoneRulesLoader(this)
            ZoneRulesInitializer.setInitializer(zoneRulesLoader)
        }

        // instance is assigned before the tracker is registered, so code run from activity
        // callbacks, such as setup(), can already read it.
        instance = this
        SessionHolder.state = SessionState()
        registerActivityLifecycleCallbacks(
            ActivityTracker(
                object : ActivityTracker.Listener {
                    override fun onFirstStart() {
                        setup()
                    }

                    override fun onResumed() {}

                    override fun onStopped() {}
                }
            )
        )
    }

    final override fun onTerminate() {
        super.onTerminate()
    }
}
