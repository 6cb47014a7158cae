package app.functions

import android.view.View
import de.galvovio.west_ham_united.MainActivity

// Hides the live button on error.
class HideOfflineViewOnError(private val activity: MainActivity) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // The error is not inspected, so any failure hides the button.
        activity.liveButton?.visibility = View.GONE
    }
}
