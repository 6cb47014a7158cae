/*
 * Finishes the event cached under uid in EventCache when the dialog closes.
 */
package app.analytics.dialog

import android.content.DialogInterface
import app.events.EventCache

class DialogDismissListener(val uid: String) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        EventCache.finishEvent(uid)
    }
}
