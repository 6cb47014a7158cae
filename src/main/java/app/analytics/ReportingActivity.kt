/*
 * Activity base that remembers the uid of the last reported event and caches its data in
 * EventCache. When the activity stops, it asks EventCache to finish that event.
 */
package app.analytics

import androidx.appcompat.app.AppCompatActivity

import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData

import app.events.EventCache

open class ReportingActivity : AppCompatActivity(), ReportingListener {
    @JvmField
    var currentUid: String? = null

    final override fun reportEvent(uid: String, data: CcaEventData?) {
        currentUid = uid
        // A null data still records the uid, so that event is finished on stop even though nothing
        // was cached.
        data?.let { EventCache.putEvent(uid, it) }
    }

    override fun onStop() {
        super.onStop()
        currentUid?.let { EventCache.finishEvent(it) }
    }
}
