package app.events

import android.content.Context
import app.analytics.ReportStore
import app.analytics2.EventUploader
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import java.io.File
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/**
 * Open events are kept by uid until finished; every method here works on them under lock.
 */
object EventCache {

    val eventCache = HashMap<String, CcaEventData>()

    /** The open events under the names some callers use (cache, events). */
    @JvmField
    val cache: HashMap<String, CcaEventData> = eventCache

    @JvmField
    val events: HashMap<String, CcaEventData> = eventCache

    // lock
    @JvmField
    val lock = Any()

    /**
     * Writes the open event uid to the event store as it stands (the app goes to the background);
     * it stays open, so finishing it later stores it once more with its full duration.
     */
    fun persistEvent(uid: String) {
        synchronized(lock) {
            eventCache[uid]?.let {
                it.stopEvent()
                ReportStore.instance?.saveEvent(it)
            }
        }
    }

    fun submit(data: CcaEventData) {
        synchronized(lock) {
            data.let {
                ReportStore.instance?.saveEvent(it)
                EventUploader.instance?.let { uploader ->
                    synchronized(uploader.lock) {
                        // Taken while lock is already held, so the order is EventCache first,
                        // uploader second.
                        val dir = uploader.storage.context.getDir("cca-events", Context.MODE_PRIVATE)
                        // upload once enough stored events have piled up
                        if ((dir.listFiles() ?: arrayOf<File>()).size >= 50) {
                            uploader.upload()
                        }
                    }
                }
            }
        }
    }

    fun putEvent(uidEvent: String, data: CcaEventData) {
        synchronized(lock) {
            // Stored as whole epoch seconds; the division truncates, so 1,234,999 ms becomes
            // 1,234.
            data.setDate(LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant()
                .toEpochMilli() / 1000)

            // Reusing a uid replaces the earlier open event without submitting it.
            eventCache[uidEvent] = data
        }
    }

    fun finishEvent(s: String) {
        synchronized(lock) {
            if (eventCache.containsKey(s)) {
                eventCache[s]!!.stopEvent()
                // Submitting takes lock again, which the JVM allows on the same thread. An unknown
                // uid does nothing.
                submit(eventCache[s]!!)
                eventCache.remove(s);
            }
        }
    }

    fun stopEvent2(s: String?) {
        synchronized(lock) {
            if (s != null && eventCache.containsKey(s)) {
                eventCache[s]!!.stopEvent()
            }
        }
    }
}
