package app.functions

import android.view.View
import de.galvovio.west_ham_united.MainActivity

// Hides the live video button on error.
class HideProgressOnError(private val activity: MainActivity) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // The error is not inspected. If the button is missing, the safe call skips it.
        activity.liveVideoButton?.visibility = View.GONE
    }
}
