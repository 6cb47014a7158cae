package androidx.media3.exoplayer.ima

import android.view.View
import app.quiz.QuizFragment
import othermedia.android.clubcast_lib.fensatro_behaviors.CustomLinearLayout
import de.galvovio.west_ham_united.ui.lineupPredictor.LineupPredictionActivity

/**
 * The app's own runnables that R8 merged under a media3 IMA name, chosen by [kind]: 12 shows
 * LineupPredictionActivity's background once the screen is in (like androidx.appcompat.app.a_2
 * kind 16); 14 moves the quiz on to the next slide after an answer was submitted.
 */
class c(private val target: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            12 -> (target as LineupPredictionActivity).background?.visibility = View.VISIBLE
            14 -> {
                val fragment = target as QuizFragment
                val recyclerView = fragment.recyclerView ?: return
                (recyclerView.layoutManager as CustomLinearLayout).scrollEnabled = true
                recyclerView.smoothScrollToPosition((fragment.quizModel?.currentIndex ?: 0) + 1)
            }
        }
    }
}
