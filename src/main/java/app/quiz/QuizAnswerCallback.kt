/*
 * Colours a question card's choice views once the quiz session reports the correct answers for
 * that question. When the result arrives, each choice view whose id matches a reported choice is
 * styled as correct or wrong. Afterwards the adapter's submit listener is notified.
 */
package app.quiz

import app.feed3.QuizSession
import app.feed5.Item_Quiz_item
import de.galvovio.awesthamlib.wba_widgets.WbaQuizQuestionElement
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcChoice

class QuizAnswerCallback(
    val adapter: QuizCarouselAdapter,
    val itemHolder: QuizCarouselAdapter.QuizItemViewHolder,
    item: Item_Quiz_item.QuizItem
) : QuizSession.QuizListener {


    override fun onResult(correctChoices: ArrayList<FieldCcChoice>) {

        val container = itemHolder.choicesContainer
        // The lookup maps each choice id string to its correct flag. If an id appears twice, the
        // later pair wins.
        val ids = correctChoices
            .map { choice -> Pair(choice.id, choice.fieldCcIsCorrect) }
            .associate { it }

        for (i in 0 until container.childCount) {
            val view = container.getChildAt(i) as WbaQuizQuestionElement
            // A view id comes from choice.id.toInt() in the adapter, so an id such as "07" becomes
            // view id 7, then "7", and is not found. Unmatched choices keep their style.
            if (ids.containsKey(view.id.toString())) {
                // The comparison is case-sensitive, so only "yes" gives CORRECT. "Yes", any other
                // value or null gives WRONG.
                view.setElementStyle(if (ids[view.id.toString()].equals("yes", false)) {
                    WbaQuizQuestionElement.ElementStyle.CORRECT
                } else {
                    WbaQuizQuestionElement.ElementStyle.WRONG
                })
            }
        }
        adapter.answerListener?.onSubmitted()
    }

}
