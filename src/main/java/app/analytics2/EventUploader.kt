package app.analytics2

import android.content.Context
import app.analytics.ReportStore
import app.eventstore.EventFileReader
import app.eventstore.EventFileStore
import com.dalrelia.ccanalitycs.fensatro_analytics.data.Report
import reports.ReportSender

class EventUploader(context: Context) {

    companion object {
        @Volatile
        var instance: EventUploader? = null
    }

    private val fileStore = EventFileStore(context)

    private val fileReader = EventFileReader()

    // shared store, created once with double-checked locking
    private val sender: ReportStore? = run {
        // Re-checked inside the lock so that uploaders racing here create only one store.
        if (ReportStore.instance == null) {
            synchronized(ReportStore::class.java) {
                if (ReportStore.instance == null) {
                    ReportStore.instance = ReportStore(context)
                }
            }
        }
        ReportStore.instance
    }

    val lock = Any()

    private val cleaner = ReportSender(context)

    /**
     * Serialised so that two calls never read and save the same event files at once.
     */
    fun uploadPendingEvents() = synchronized(lock) {
        // listFiles gives null when the directory can't be listed, so orEmpty turns that into no
        // reports.
        fileStore.context.getDir("cca-events", Context.MODE_PRIVATE)
                .listFiles()
                .orEmpty()
                .map {
                    val data = fileReader.read(it)
                    Report(it, data)
                }
                .sortedWith(ReportDateComparator())
                .chunked(50)
                .forEach {
                    sender?.saveReports(it)
                }
        cleaner.sendReports()
    }

    /** The event store. */
    val storage: EventFileStore get() = fileStore

    /** The shared report store. */
    val reportStore: ReportStore get() = sender!!

    /** The app's uploader, once the application has set it. */
    val uploader: EventUploader? get() = instance

    /** Batches and sends the stored events (the flush timers). */
    fun flush() = uploadPendingEvents()

    /** Batches and sends the stored events (50 have piled up). */
    fun upload() = uploadPendingEvents()

    class ReportDateComparator : Comparator<Report> {
        /**
         * compareValues orders a null date before any date, so undated reports go first.
         */
        override fun compare(o1: Report, o2: Report) =
                compareValues(o1.ccaEventData?.date, o2.ccaEventData?.date)
    }
}
