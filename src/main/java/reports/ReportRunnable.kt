/*
 * Holds two small callbacks. One completes a report's emitter when its upload stream ends. The
 * other runs after quizzes load: it shows the empty view only for an empty adapter and always
 * hides the progress bar.
 */
package reports

import android.view.View
import de.galvovio.west_ham_united.ui.hammer.QuizzesActivity
import io.reactivex.ObservableEmitter
import functions.ActionCallback
import io.reactivex.functions.Action
import java.io.File

class ReportRunnable(private val data: ObservableEmitter<File>) : Action {

    override fun run() {
        data.onComplete()
    }

}

class QuizzesRunnable(private val data: QuizzesActivity) : ActionCallback {

    override fun run() {
        val adapter = data.quizzesAdapter!!

        if (adapter.itemCount > 0) {
            data.noContentView?.visibility = View.GONE
        } else {
            data.noContentView?.visibility = View.VISIBLE
        }
        data.progressBarContainer?.visibility = View.GONE

    }

}
