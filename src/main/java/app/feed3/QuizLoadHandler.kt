/*
 * Success callback for a loaded quiz. It refills the session's question list, emits one QuizItem
 * row per question followed by a summary row, and then has the session emit its progress.
 */
package app.feed3

import app.feed5.Item_Quiz_item as QuizItem
import subjects.CartSubject
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.Quiz_entity

class QuizLoadHandler(
        private val emitter: CartSubject<List<QuizItem>>,
        private val parent: QuizSession
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val quiz = data as Quiz_entity?
        val items = ArrayList<QuizItem>()
        val questions = quiz!!.field_cc_questions
        val sessionQuestions = parent.questions
        sessionQuestions.clear()
        for (j in questions.indices) {
            val question = questions[j]!!
            sessionQuestions.add(question)
            items.add(QuizItem.QuizItem(question))
        }
        // This is the index of the last question row, set before the summary is added. Three
        // questions give 2, and none give -1.
        parent.lastIndex = items.size - 1
        items.add(QuizItem.QuizSummaryItem(quiz))
        emitter.emit(items)
        parent.updateProgress()
    }
}
