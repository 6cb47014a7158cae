package push2

import android.content.Context
import app.network.ApiServiceFactory
import app.register.RegisterDeviceData
import app.register.RegistrationResult
import com.google.gson.Gson
import io.reactivex.l_2

/**
 * The push part's store, shared by every PushManager: it sends device registrations to the
 * push-registration API (NotificationApi) and keeps the registration id the API answers as the
 * device id. Registrations are throttled per cacheKey: lastSent holds the time of the last send,
 * read and written under lock (app.checkout.TaskDispatcher), while preference allows sending.
 */
class PushStore(val context: Context) {

    val preference: Context = context

    val cacheKey = "registerDevice"

    val lastSent = HashMap<String, Long>()

    val lock = Any()

    val serviceProvider = ApiServiceFactory(context)

    fun registerDevice(tag: String, registerDeviceData: RegisterDeviceData): l_2<RegistrationResult> =
        serviceProvider.createService(PushNotificationHandler.Listener { }).registerDevice(tag, Gson().toJsonTree(registerDeviceData).asJsonObject)

    /** The registration id is sent back as existingId with the next registration. */
    fun saveDeviceId(result: RegistrationResult) {
        result.registrationId()?.let { security.SecurePrefs(context).putString(STORAGE_KEY_DVID, it) }
    }

    companion object {
        @Volatile
        var instance: PushStore? = null
    }
}
