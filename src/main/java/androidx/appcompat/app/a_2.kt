package androidx.appcompat.app

import android.view.View
import de.galvovio.west_ham_united.ui.settings.AppCreditsActivity

/**
 * The app's own runnables that R8 merged under an AppCompat name, chosen by [kind]: 16 shows
 * AppCreditsActivity's background once the screen is in (onPause hides it again).
 * Kind 15 (the video player kit's) is not written yet.
 */
class a_2(private val target: Any?, private val kind: Int) : Runnable {

    override fun run() {
        if (kind == 16) {
            (target as AppCreditsActivity).background?.visibility = View.VISIBLE
        }
    }
}
