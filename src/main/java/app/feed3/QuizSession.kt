/*
 * Tracks one quiz run: its question list, the current and last question index, a list of answer
 * flags, and subjects for progress and score. QuizLoadHandler refills the questions and sets
 * lastIndex. Construction makes sure the shared QuizRepository exists, and that repository starts
 * its feed loads the first time it is created.
 */
package app.feed3

import android.content.Context
import subjects.CartSubject
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcChoice
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcQuestion

class QuizSession(context: Context?, val quizId: String?) {
    interface QuizListener {
        fun onResult(data: ArrayList<FieldCcChoice>)
    }

    val questions = ArrayList<FieldCcQuestion>()
    val progressSubject = CartSubject<List<String?>>()
    val scoreSubject = CartSubject<Int?>()
    var currentIndex = 0
    var lastIndex = 0
    val repository: QuizRepository?
    val items = ArrayList<Boolean>()

    /**
     * Emits the count of true flags, the question total, and both as "count/total". Flags [true,
     * false, true] with 5 questions send ["2", "5", "2/5"].
     */
    fun updateProgress() {
        val answered: MutableList<Boolean?> = ArrayList()
        for (i in items) {
            if (i) answered.add(i)
        }
        val completed = answered.size
        val missed = questions.size
        val messageFormat = "%s/%s"
        val data: List<String?> =
            listOf(
                completed.toString(),
                missed.toString(),
                String.format(messageFormat, completed, missed),
            )
        val placement = compareToHalf(completed, missed)
        progressSubject.emit(data)
    }

    companion object {
        /**
         * Returns 2 when the values are equal and 0 when i1 is at most half of i2 by integer
         * division. Any other case, or a null value, returns 1. For example, (2, 5) gives 0
         * because 5 / 2 is 2, and (3, 5) gives 1.
         */
        fun compareToHalf(i1: Int?, i2: Int?): Int {
            if (i1 == null || i2 == null) return 1
            if (i1 == i2) return 2
            if (i1 <= i2 / 2) return 0
            if (i1 in i2 / 2 until i2) return 1
            return 1
        }
    }

    init {
        if (QuizRepository.instance == null) {
            synchronized(QuizRepository::class.java) {
                if (QuizRepository.instance == null) {
                    QuizRepository.instance = QuizRepository(context)
                }
            }
        }
        repository = QuizRepository.instance
    }
}
