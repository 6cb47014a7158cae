/*
 * Builds a success callback for notification pings that logs the notification ID, and only when
 * the logger level equals Debug, not at any other level.
 */
package push

import android.util.Log
import config.AppLogger
import config.LogLevel
import network.PingResponse

/**
 * Ping OK. *
 */
private fun PingSuccessLogger(notificationsID:String) = { _: PingResponse ->
    val message = "Sent Notification ping on Success $notificationsID"
    if (AppLogger.level.ordinal == LogLevel.Debug.ordinal) {
        Log.i("Push Notification", message)
    }
}
