/*
 * Gathers the stored analytics reports and uploads them in parallel. sendReports parses each file
 * in the private report directory into a Report, then merges one upload observable per report on
 * the IO scheduler. A ReportObserver deletes each file that is reported as sent.
 */
package reports

import android.content.Context
import com.google.gson.GsonBuilder
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.dalrelia.ccanalitycs.fensatro_analytics.data.Report
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.eventstore.EventFileStore
import storage.ReportListType
import java.io.FileInputStream

class ReportSender(private val context: Context) {

    private val storage = EventFileStore(context)

    fun sendReports() {

        // get data files listed
        val reportsFolder = storage.context.getDir("cca-reports", Context.MODE_PRIVATE)
        // Files ending in _lock are skipped because ReportSubscriber renames a report that way
        // while it is uploading. A null directory listing gives no reports.
        val reports = (reportsFolder.listFiles() ?: emptyArray())
                .filter { !it.name.endsWith("_lock") }
                .map { file ->
                    var ccaEventDataList: List<CcaEventData> = emptyList()
                    try {
                        val json = FileInputStream(file).use { it.readBytes() }.toString(Charsets.UTF_8)
                        ccaEventDataList = GsonBuilder()
                                .excludeFieldsWithoutExposeAnnotation()
                                .create()
                                .fromJson(json, ReportListType().type)
                    } catch (e: Exception) {
                        // an unreadable report keeps an empty event list
                    }
                    Report(file, ccaEventDataList)
                }

        val senderDependencies = SenderDependencies(context = context)
        // All reports share one SenderDependencies. merge runs their uploads at once, and an error
        // from any one of them ends the merged stream.
        Observable.merge(reports.map { Observable.create(ReportSubscriber(action = it, dependencies = senderDependencies)) })
                .subscribeOn(Schedulers.io())
                .subscribe(ReportObserver(senderDependencies))

    }

}
