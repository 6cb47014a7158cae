package stats.labels

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Defaults for sending: a push registration is allowed while the app's notifications are on.
 */
object Defaults {
    @JvmStatic
    fun isAllowed(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
