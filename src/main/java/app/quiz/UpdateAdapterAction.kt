/*
 * Replaces the quiz adapter's items with the emitted slides and redraws the whole list; it does
 * nothing while the adapter is null.
 */
package app.quiz

import app.feed5.Item_Quiz_item as QuizSlide

class UpdateAdapterAction(val fragment: QuizFragment): (List<QuizSlide>) -> Unit
{
    override fun invoke(slides: List<QuizSlide>) {
        fragment.quizAdapter?.let {
            adapter -> adapter.items.clear()
                adapter.items.addAll(slides)
                adapter.notifyDataSetChanged()
        }
    }
}
