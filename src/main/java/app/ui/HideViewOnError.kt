/*
 * Hides the given view whenever invoked, ignoring the throwable it receives.
 */
package app.ui

import android.view.View

class HideViewOnError(val hiddenView: View) : (Throwable?)->Unit {
    public override operator fun invoke(it: Throwable?) {
        hiddenView.visibility = View.GONE
    }
}
