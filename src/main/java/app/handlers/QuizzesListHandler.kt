/*
 * Success callback for the quizzes screen: it hands the items to the adapter, shows the empty view
 * only for an empty list, and hides the loading bar in every case.
 */
package app.handlers

import adapter.ListItem as MenuEntity
import android.view.View
import de.galvovio.west_ham_united.ui.hammer.QuizzesActivity

class QuizzesListHandler(
    private val activity: QuizzesActivity
) : (List<MenuEntity>) -> Unit {

    override fun invoke(elements: List<MenuEntity>) {
        // Throws NullPointerException if the activity has not created its adapter yet.
        activity.quizzesAdapter!!.setItems(elements)

        if (elements.isEmpty()) {
            activity.noContentView?.visibility = View.VISIBLE
        } else {
            activity.noContentView?.visibility = View.GONE
        }

        activity.progressBarContainer?.visibility = View.GONE
    }

}
