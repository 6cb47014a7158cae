package fl

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the started activities: the listener hears of the first start in the process, of every
 * resume, and of each time the last started activity stops.
 */
class ActivityTracker(private val listener: Listener) : Application.ActivityLifecycleCallbacks {

    interface Listener {
        fun onFirstStart()
        fun onResumed()
        fun onStopped()
    }

    private var started = 0
    private var firstStartSeen = false

    override fun onActivityStarted(activity: Activity) {
        started++
        if (!firstStartSeen) {
            firstStartSeen = true
            listener.onFirstStart()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        listener.onResumed()
    }

    override fun onActivityStopped(activity: Activity) {
        started--
        if (started == 0) listener.onStopped()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
