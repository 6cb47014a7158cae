/*
 * Defines the contract for setting up a tracker and registering components, with a single lazily
 * created TrackerImpl shared through the companion object.
 */
package analytics

import android.content.Context
import app.tracking.Tracker
import app.tracking.TrackerComponent
import com.google.gson.Gson
import tf.y_2

interface TrackerModule {

    companion object {
        val trackerLazy = lazy {
            TrackerImpl()
        }
    }

    fun initialize(context: Context, config: y_2, gson: Gson, trackerListener: Tracker)

    fun register(vararg modules: TrackerComponent)

    fun getTracker(): Tracker

}
