/*
 * Hides the holder's view once 15 seconds elapse. The 5-second ticks do nothing, and a null view
 * is skipped.
 */
package app.ui.timer

import android.os.CountDownTimer
import android.view.View

class ViewHideTimer(val holder: ViewHolderHolder) :
    CountDownTimer(15000, 5000) {

    override fun onFinish() {
        holder.view?.visibility = View.GONE
    }

    override fun onTick(millisUntilFinished: Long) {}
}
