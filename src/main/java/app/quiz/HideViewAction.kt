/*
 * Hides the given view with GONE whenever a feed status arrives, ignoring the status.
 */
package app.quiz

import android.view.View
import events.FeedStatus

class HideViewAction(val view: View): (FeedStatus) -> Unit {
    override fun invoke(status: FeedStatus) {
        view.visibility = View.GONE
    }
}
