package pushregistration

import android.content.Context
import config.AppLogger

/**
 * Registers the device for push through the PushManager that AppLogger's push context holds.
 */
class PushRegistrar(val context: Context) {

    fun register() {
        AppLogger.pushContext?.pushManager?.startRegistration()
    }

    companion object {
        @Volatile
        var instance: PushRegistrar? = null
    }
}
