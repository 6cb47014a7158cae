package reports

import com.dalrelia.ccanalitycs.fensatro_analytics.data.Report
import io.reactivex.ObservableEmitter
import java.io.File

/**
 * Passes a failed upload's error unchanged to the report's emitter, unless UploadCallback has
 * already ended it.
 */
class SendErrorHandler(private val report: Report, private val emitter: ObservableEmitter<File>) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        emitter.tryOnError(p1)
    }
}
