package reports

import com.dalrelia.ccanalitycs.fensatro_analytics.data.Report
import io.reactivex.ObservableEmitter
import java.io.File

/**
 * Unlocks a failed upload's report, so that a later send picks it up again, and passes the error
 * unchanged to the report's emitter, unless UploadCallback has already ended it.
 */
class SendErrorHandler(private val report: Report, private val emitter: ObservableEmitter<File>) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        com.bumptech.glide.request.target.g_2.n(report.file)
        emitter.tryOnError(p1)
    }
}
