package reports

import android.util.Log
import com.dalrelia.ccanalitycs.fensatro_analytics.data.Report
import io.reactivex.ObservableEmitter
import network.Callback
import okhttp3.Response
import java.io.File

class UploadCallback(
        private val report: Report,
        private val dependencies: SenderDependencies,
        private val emitter: ObservableEmitter<File>
) : Callback {

    /**
     * Success emits the file for deletion, then completes.
     */
    override fun onResult(response: Response?) {
        Log.i("CC Analytics  ", "network code ${response?.code}")
        if (response != null && response.isSuccessful) {
            val file = report.file
            emitter.onNext(file)
            emitter.onComplete()

        } else {
            if (response != null) {
                // A 500 to 599 response takes a separate path; other failures delete the report.
                if (response.code in 500..599) {
                    com.bumptech.glide.request.target.g_2.n(report.file)
                } else {
                    app.analytics.ReportStore.deleteReport(report.file)
                }
            } else {
                // No answer (a timeout or lost connection) unlocks the report for a later send.
                com.bumptech.glide.request.target.g_2.n(report.file)
            }

            // Every unsuccessful result ends the emitter with an error.
            emitter.onError(Throwable("error"))
        }
    }
}
