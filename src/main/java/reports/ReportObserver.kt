/*
 * Ends the report-sending stream by deleting, through ReportStore, each file that is emitted after
 * a successful upload. Subscription and completion do nothing, and an error's message is passed on
 * with a label.
 */
package reports

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File

class ReportObserver(private val dependencies: SenderDependencies) : Observer<File> {

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(file: File) {
        app.analytics.ReportStore.deleteReport(file)
    }

    override fun onError(e: Throwable) {
        androidx.collection.c.k("sendReports error  ", e.message, "message")
    }
}
