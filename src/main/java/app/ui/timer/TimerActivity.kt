package app.ui.timer

import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.analytics.ReportingListener
import app.events.EventCache
import app.network.NetworkUtils
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData

/**
 * The base of the app's screens (callers also name it TimerBase, TimedActivity and BaseActivity):
 * knows whether the device is online, reports the screen's CCA event (kept open under its uid
 * until the screen stops, as ReportingFragment does for fragments) and holds the timer view that a
 * ViewHideTimer hides again after each resume.
 */
open class TimerActivity : AppCompatActivity(), ReportingListener, ViewHolderHolder {

    @JvmField
    var currentUid: String? = null

    var timerView: View? = null

    var hideTimer: CountDownTimer? = null

    override val view: View?
        get() = timerView

    fun isOnline(): Boolean = NetworkUtils.isNetworkAvailable(this)

    final override fun reportEvent(uid: String, data: CcaEventData?) {
        currentUid = uid
        data?.let { EventCache.putEvent(uid, it) }
    }

    override fun onStop() {
        super.onStop()
        // Only the most recently reported uid is finished; nothing happens if none was reported.
        currentUid?.let { EventCache.finishEvent(it) }
    }
}
