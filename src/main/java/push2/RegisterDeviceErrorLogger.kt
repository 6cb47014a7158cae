/*
 * Logs a device-registration failure message under the Push Notification tag, only when
 * AppLogger's level is Debug.
 */
package push2

import android.util.Log

import config.AppLogger
import config.LogLevel

object RegisterDeviceErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        val msg = "RegisterDevice error ${error.message}"
        with(AppLogger) {
            if (level == LogLevel.Debug) Log.i("Push Notification", msg)
        }
    }
}
