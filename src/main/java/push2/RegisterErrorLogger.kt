/*
 * Logs a registration error message with the RegisterAtOnNewToken prefix, only when AppLogger's
 * level is Debug.
 */
package push2

import android.util.Log

import config.AppLogger
import config.LogLevel

object RegisterErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        val msg = "RegisterAtOnNewToken Device error ${error.message}"
        with(AppLogger) {
            if (level == LogLevel.Debug) Log.i("Push Notification", msg)
        }
    }
}
