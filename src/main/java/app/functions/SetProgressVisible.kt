package app.functions

import android.view.View
import de.galvovio.west_ham_united.MainActivity

// Shows the live video button unless the observed state is 1.
class SetProgressVisible(private val activity: MainActivity) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        val progress = activity.liveVideoButton
        // Any other value, including null, shows the button.
        if (p1 == 1) progress?.visibility = View.GONE else progress?.visibility = View.VISIBLE
    }
}
