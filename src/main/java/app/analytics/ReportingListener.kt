package app.analytics

import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData

/** A screen that reports its CCA event: the event is kept under uid until the screen stops. */
interface ReportingListener {
    fun reportEvent(uid: String, data: CcaEventData?)
}
