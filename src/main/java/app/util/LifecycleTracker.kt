package app.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Follows whether the app is in the foreground: [Listener.onStarted] when its first activity
 * starts, [Listener.onResumed] at the first resume after that, [Listener.onStopped] when its last
 * activity stops.
 */
class LifecycleTracker(private val listener: Listener) : Application.ActivityLifecycleCallbacks {

    interface Listener {
        fun onStarted()
        fun onStopped()
        fun onResumed()
    }

    private var started = 0
    private var resumed = false

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) {
            resumed = false
            listener.onStarted()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (!resumed) {
            resumed = true
            listener.onResumed()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (started > 0 && --started == 0) {
            listener.onStopped()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
