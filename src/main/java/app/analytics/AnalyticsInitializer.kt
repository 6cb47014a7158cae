/*
 * Ties analytics caching and uploading to the app's lifecycle by registering a LifecycleTracker on
 * the Application. When the tracker calls onStopped, cached events are persisted and the short
 * timer starts flushing the uploader on each tick. When it calls onResumed, each file in the
 * cca-reports directory is passed to g_2.n, the uploader is flushed, and the long timer takes over
 * flushing. Any whole seconds counted by the short timer are then added to the cached events. Both
 * paths share the AnalyticsModule in store and the lock-guarded EventCache.
 */
package app.analytics

import android.app.Application
import android.content.Context

import androidx.annotation.RequiresApi

import com.bumptech.glide.request.target.g_2
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData

import app.analytics2.AnalyticsModule
import app.events.EventCache
import app.util.LifecycleTracker

import java.io.File

/**
 * registerActivityLifecycleCallbacks on Application exists only from API 14, so the class is
 * limited to that level.
 */
@RequiresApi(14)
internal class AnalyticsInitializer(application: Application) {

    @JvmField
    val store: AnalyticsModule = AnalyticsModule(application)

    init {
        application.registerActivityLifecycleCallbacks(LifecycleTracker(object : LifecycleTracker.Listener {

            override fun onStarted() {
            }

            override fun onStopped() {
                // Events are persisted only when an uploader is set. The cache is copied under its
                // lock, so persistEvent runs outside the lock over a key set that cannot change
                // underneath it.
                if (store.eventUploader.uploader != null) {
                    val cache: HashMap<String, CcaEventData>
                    val size: Int
                    synchronized(EventCache.lock) {
                        cache = HashMap(EventCache.eventCache)
                        size = cache.size
                    }
                    if (size > 0) {
                        for (id in cache.keys) {
                            EventCache.persistEvent(id)
                        }
                    }
                }
                // While stopped, the long timer is halted and the short timer flushes the uploader
                // on each tick.
                store.longCache.stop()
                store.shortCache.apply {
                    val onTick: () -> Unit = { store.eventUploader.flush() }
                    timerListener = app.util.TickTimer.TimerListener(onTick)
                    start(onTick)
                }
            }

            override fun onResumed() {
                store.run {
                    val reportsDir = eventUploader.reportStore.appContext.getDir("cca-reports", Context.MODE_PRIVATE)
                    // listFiles returns null when the directory can't be listed, so that case
                    // becomes an empty list.
                    val reports = (reportsDir.listFiles() ?: arrayOf<File>()).toList()
                    for (index in reports.indices) {
                        g_2.n(reports[index])
                    }
                    eventUploader.flush()
                    // While resumed, the long timer drives periodic flushing.
                    longCache.apply {
                        val onTick: () -> Unit = { eventUploader.flush() }
                        timerListener = app.util.TickTimer.TimerListener(onTick)
                        start(onTick)
                    }

                    // running is read under the timer's lock, and elapsed time is credited only if
                    // the short timer was running.
                    if (synchronized(shortCache.lock) { shortCache.running }) {
                        shortCache.stop()
                        with(shortCache) {
                            // Integer division gives whole seconds. For example, duration 65000
                            // and lastTick 5000 give 60, while a gap under 1000 gives 0 and
                            // nothing is credited.
                            val secs: Long = synchronized(lock) { (duration - lastTick) / 1000L }
                            if (secs > 0) {
                                if (eventUploader.uploader != null) {
                                    val cache: HashMap<String, CcaEventData>
                                    val size: Int
                                    synchronized(EventCache.lock) {
                                        cache = EventCache.eventCache
                                        size = cache.size
                                    }
                                    if (size > 0) {
                                        @Suppress("UNCHECKED_CAST")
                                        val snapshot = cache.clone() as HashMap<String, CcaEventData>
                                        for (id in snapshot.keys) {
                                            // Each id is looked up again under the lock, because
                                            // an entry from the snapshot may have left the cache
                                            // after the copy.
                                            synchronized(EventCache.lock) {
                                                val events = EventCache.eventCache
                                                if (events.containsKey(id)) {
                                                    events[id]!!.getInSyncDuration(secs)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached on every resume, so afterwards only the long timer runs.
                    shortCache.stop()
                }
            }
        }))
    }
}
