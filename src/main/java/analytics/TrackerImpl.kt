/*
 * Keeps the tracking setup: initialize stores the context, config, Gson and Tracker, register
 * appends components, and getTracker returns the stored Tracker, so initialize must come first.
 */
package analytics

import android.content.Context
import app.tracking.Tracker
import app.tracking.TrackerComponent
import com.google.gson.Gson
import tf.y_2

/**
 * The one TrackerModule (TrackerModule.trackerLazy): keeps what it was initialised with and the
 * registered components.
 */
class TrackerImpl : TrackerModule {

    var context: Context? = null
    var config: y_2? = null
    var gson: Gson? = null
    private var tracker: Tracker? = null
    val components = ArrayList<TrackerComponent>()

    override fun initialize(context: Context, config: y_2, gson: Gson, trackerListener: Tracker) {
        // Only the application context is kept, so no Activity outlives its screen here.
        this.context = context.applicationContext
        this.config = config
        this.gson = gson
        tracker = trackerListener
    }

    override fun register(vararg modules: TrackerComponent) {
        // Nothing is deduplicated; a component registered twice is listed twice.
        components.addAll(modules)
    }

    override fun getTracker(): Tracker = tracker ?: throw IllegalStateException("TrackerModule not initialized")
}
