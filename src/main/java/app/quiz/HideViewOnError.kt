/*
 * Hides the given view with GONE on any error, ignoring the error itself.
 */
package app.quiz

import android.view.View

class HideViewOnError(val view: View): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        view.visibility = View.GONE
    }
}
