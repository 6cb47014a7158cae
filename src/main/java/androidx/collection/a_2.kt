package androidx.collection

import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData

/**
 * The app's small function R8 merged under this name: fills a CCA event's category, label and
 * action ("tabs", "football", "view" is Firebase's "tabs_view_football").
 */
object a_2 {
    @JvmStatic
    fun f(event: CcaEventData, category: String, label: String, action: String) {
        event.category = category
        event.label = label
        event.action = action
    }
}
