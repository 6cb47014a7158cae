package app.functions

import android.view.View
import de.galvovio.west_ham_united.MainActivity

// Shows the live button only while the observed state is 2.
class SetOfflineViewVisible(private val activity: MainActivity) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        // Null, and every value other than 2, hides the button.
        activity.liveButton?.visibility = if (p1 == 2) View.VISIBLE else View.GONE
    }
}
