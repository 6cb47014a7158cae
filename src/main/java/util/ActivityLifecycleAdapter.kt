package util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Hands the application's activity callbacks to a listener as app-wide events: created for each
 * new activity, started when the first activity starts (the app comes to the foreground), stopped
 * when the last started one stops.
 */
class ActivityLifecycleAdapter(private val listener: ActivityLifecycleListener) : Application.ActivityLifecycleCallbacks {

    interface ActivityLifecycleListener {
        fun onCreated()
        fun onStarted()
        fun onStopped()
    }

    private var started = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        listener.onCreated()
    }

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) listener.onStarted()
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) listener.onStopped()
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
