/*
 * Caches the event under uid when the dialog appears, so the dismiss listener can later finish it
 * by that uid.
 */
package app.analytics.dialog

import android.content.DialogInterface
import app.events.EventCache
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData

class DialogShowListener(
    val uid: String,
    val event: CcaEventData
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        EventCache.putEvent(uid, event)
    }
}
