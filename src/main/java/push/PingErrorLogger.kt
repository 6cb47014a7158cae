/*
 * Builds an error callback for notification pings that logs the error message only when the logger
 * level is exactly Debug.
 */
package push

import android.util.Log
import config.AppLogger
import config.LogLevel

private fun PingErrorLogger() = { error: Throwable ->
    val message = "Sent Notification ping  error ${error.message}"
    if (AppLogger.level.ordinal == LogLevel.Debug.ordinal) {
        Log.i("Push Notification", message)
    }
}
