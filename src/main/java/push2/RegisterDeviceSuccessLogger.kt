/*
 * Logs the registration id of a successful device registration under the Push Notification tag,
 * only when AppLogger's level is Debug.
 */
package push2

import android.util.Log

import app.register.RegistrationResult

import config.AppLogger
import config.LogLevel

object RegisterDeviceSuccessLogger : Function1<RegistrationResult, Unit> {
    override fun invoke(result: RegistrationResult) {
        val msg = "RegisterDevice on Success ${result.registrationId()}"
        with(AppLogger) {
            if (level == LogLevel.Debug) Log.i("Push Notification", msg)
        }
    }
}
