/*
 * Shows the running quiz score from a list holding the current and total counts. It fades out the
 * score image when dataSource.lastIndex is non-zero and equals currentIndex. Each call also
 * subscribes to dataSource.scoreSubject, so later correct-answer counts redraw the answer bars.
 */
package app.ui

import android.view.View
import mainthread.MainScheduler
import app.rx.ConsumerObserver
import app.rx.functions.RxFunctions
import app.rx.schedulers.SchedulerPool
import de.galvovio.awesthamlib.wba_widgets.WbaQuizAnswerBars
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

class QuizScoreUpdater(
    private val holder: NewsScreenHolder,
    private val scoreFull: LabelView?,
    private val scoreCurrent: LabelView?,
    private val imgScore: View?,
    private val answerBars: WbaQuizAnswerBars?
) : (List<String>?) -> Unit {
    override fun invoke(data: List<String>?) {
        val current = data?.get(0).toString()
        val total = data?.get(1).toString()
        scoreFull?.text = current
        scoreCurrent?.text = "/$total"
        val dataSource = holder.dataSource
        val isPastStart = dataSource.lastIndex != 0
        val isLastItem = dataSource.lastIndex == dataSource.currentIndex

        if (isPastStart && isLastItem) {
            imgScore?.run {
                // The image fades over 200 ms, and VisibilityAnimatorListener then sets it GONE.
                animate()?.alpha(0f)?.setDuration(200)?.setListener(
                    VisibilityAnimatorListener(this)
                )?.start()
            }
        } else {
            // Restores full alpha and visibility, since an earlier fade leaves the image
            // transparent and GONE.
            imgScore?.run {
                alpha = 1f
                visibility = View.VISIBLE
            }
        }

        // Emitted values are cast to Int? and passed along with the total parsed from the second
        // list element.
        val answers = dataSource.items
        // refresh the answer bars whenever a new score arrives
        dataSource.scoreSubject
            .p(SchedulerPool.background)
            .l(MainScheduler.get())
            .c(
                ConsumerObserver(
                    { correctAnswers ->
                        answerBars?.setAnswerList(answers, total.toInt(), correctAnswers as Int?)
                    },
                    RxFunctions.missingErrorHandler,
                    RxFunctions.emptyAction
                )
            )

    }
}
