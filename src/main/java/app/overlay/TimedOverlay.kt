/*
 * Fragment base that shows a spinner while content loads and gives up after twelve seconds. At
 * that point it hides the spinner and shows the content view if isLoaded() still returns false.
 */
package app.overlay

import android.os.CountDownTimer
import android.view.View
import app.analytics.ReportingFragment

abstract class TimedOverlay : ReportingFragment() {
    @JvmField var contentView: View? = null
    @JvmField var spinnerView: View? = null
    private var countdownTimer: CountDownTimer? = null

    abstract fun isLoaded(): Boolean
    protected fun startTimeout() {
        setSpinnerVisible(show = true)
        // Ticks every second, but only onFinish acts. The field keeps the timer so
        // hideAndCancelTimer can cancel it.
        countdownTimer = object : CountDownTimer(12000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                //nothing to do now
            }

            override fun onFinish() {
                if (!isLoaded()) {
                    contentView?.visibility = View.VISIBLE
                }
                spinnerView?.visibility = View.GONE
            }
        }
        countdownTimer?.start()
    }

    fun setContentVisible(show: Boolean) {
        contentView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setSpinnerVisible(show: Boolean) {
        spinnerView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Hides both views and cancels the timer so that onFinish cannot show the content later.
     */
    fun hideAndCancelTimer() {
        setSpinnerVisible(show = false)
        setContentVisible(show = false)
        countdownTimer?.cancel()
    }
}
