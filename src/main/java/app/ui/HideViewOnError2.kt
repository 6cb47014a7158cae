package app.ui

import android.view.View

/**
 * Hides [view] when the observed source fails.
 */
class HideViewOnError2(val view: View) : (Throwable?) -> Unit {

    /**
     * The throwable is ignored, so any failure, even a null one, hides the view.
     */
    override fun invoke(throwable: Throwable?) {
        view.visibility = View.GONE
    }
}
