/*
 * Writes analytics data as Gson JSON into the app's private directories. Each single event goes to
 * a new randomly named file under cca-events, and a batch of reports goes to one file under
 * cca-reports named by epoch seconds. Both writes hold the instance's monitor and drop any
 * exception. A batch's source files are deleted only after its combined file has been written.
 */
package app.analytics

import android.content.Context

import com.google.gson.GsonBuilder
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.dalrelia.ccanalitycs.fensatro_analytics.data.Report

import java.io.File
import java.util.UUID

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class ReportStore(context: Context) {

    @JvmField
    val appContext: Context = context

    fun saveEvent(event: CcaEventData?) {
        synchronized(this) {
            try {
                // getEventsFile makes a fresh UUID name on each call, so saved events never
                // overwrite each other. Only fields marked @Expose are serialised.
                getEventsFile().apply {
                    val json = GsonBuilder()
                        .excludeFieldsWithoutExposeAnnotation().create().toJson(event)
                    writeText(json)
                }
            }
            catch (ignored: Exception) {
            }
        }
    }

    /** saveEvent under the names callers use (track, report, send). */
    fun track(event: CcaEventData?) = saveEvent(event)

    fun report(event: CcaEventData?) = saveEvent(event)

    fun send(event: CcaEventData?) = saveEvent(event)

    /**
     * Each report's event data and backing file are collected before the lock is taken.
     */
    fun saveReports(reports: List<Report>) {
        val toSend = reports.map { it.ccaEventData }
        val toRemove = reports.map { it.file }
        var saved = false

        synchronized(this) {
            try {
                // File name is the current epoch time in whole seconds, moved forward past any
                // name already taken.
                var stamp = LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli().div(1000)
                // For example, if files 1000 and 1001 exist and the clock reads 1000 seconds, the
                // batch goes to 1002.
                while (getReportFile(stamp.toString()).exists()) stamp++
                getReportFile(
                    stamp.toString()
                ).apply {
                    // An empty list writes nothing and leaves saved false, so no source files are
                    // deleted. A write that throws has the same result.
                    if (toSend.isNotEmpty()) {
                        writeText(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(toSend))
                        saved = true
                    }
                }
            }
            catch (ignored: Exception) {
            }
        }
        // Deletion runs outside the lock, once the combined file exists.
        if (saved) toRemove.forEach { deleteReport(it) }
    }

    fun getReportFile(name: String): File = File(appContext.getDir("cca-reports", Context.MODE_PRIVATE), name)

    fun getEventsFile(): File = File(appContext.getDir("cca-events", Context.MODE_PRIVATE), UUID.randomUUID().toString())

    companion object {
        @Volatile
        @JvmField
        var instance: ReportStore? = null

        @JvmStatic
        fun deleteReport(report: File) {
            report.delete()
        }
    }
}
