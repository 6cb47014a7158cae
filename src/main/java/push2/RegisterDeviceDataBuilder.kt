/*
 * Fills a RegisterDeviceData entirely in the constructor, so registrationData is ready once
 * construction ends. The token becomes the device identifier and the platform is set to Android.
 * ssoId and tags come from the arguments when given; otherwise they come from decrypting hashed
 * SecurePrefs entries, where none means absent. Time zone, language, model, OS description, client
 * version, notification state, an analytics id from plain preferences and the optional auth hash
 * are added last.
 */
package push2

import android.content.Context
import android.os.Build
import android.util.Base64

import androidx.core.app.NotificationManagerCompat

import app.device2.DeviceInfo2
import app.register.DataEntry
import app.register.RegisterDeviceData

import config.AppLogger

import com.google.gson.GsonBuilder

import java.io.UnsupportedEncodingException
import java.util.Locale
import java.util.TimeZone

import security.SecurePrefs

class RegisterDeviceDataBuilder(
    context: Context?,
    fcmToken: String,
    ssoId: String? = null,
    ssoIdAuthHash: String? = null,
    tags: ArrayList<String>? = null,
) {

    /**
     * Built fully in init, so it is complete as soon as the constructor returns.
     */
    val registrationData: RegisterDeviceData = RegisterDeviceData()

    init {

        registrationData.setDeviceIdentifier(fcmToken)
        registrationData.setPlatformAndroid()
        // Empty when no device id is stored or the context is null.
        registrationData.setExistingId(PushUtils.getDeviceId(context))
        //if not yet set, get the stored userId; an empty ssoId is sent as null
        (if (ssoId != null) {
            ssoId.takeIf { it.isNotEmpty() }
        } else {
            context?.let {
                val securePrefs = SecurePrefs(it)
                val preferences = securePrefs.preferences
                if (preferences.contains(securePrefs.hashKey("ssoId"))) {
                    val decrypted = SecurePrefs.decrypt(
                        securePrefs.secretKey,
                        Base64.decode(preferences.getString(securePrefs.hashKey("ssoId"), "none"), Base64.NO_WRAP)
                    )
                    try {
                        String(decrypted, Charsets.UTF_8)
                    } catch (e: UnsupportedEncodingException) {
                        throw SecurePrefs.SecurePrefsException(e)
                    }
                } else "none"
            }?.takeIf { it != "none" }
        })?.let { registrationData.setSsoId(it) }

        // A tags argument, even an empty one, wins. Otherwise the stored JSON array is parsed by
        // Gson through StringListTypeToken, and a missing context or key yields an empty list.
        val usedTags: ArrayList<String> = tags ?: (
                context?.let {
                    val securePrefs = SecurePrefs(it)
                    val preferences = securePrefs.preferences
                    val stringList = if (preferences.contains(securePrefs.hashKey("tags"))) {
                        val decrypted = SecurePrefs.decrypt(
                            securePrefs.secretKey,
                            Base64.decode(preferences.getString(securePrefs.hashKey("tags"), "none"), Base64.NO_WRAP)
                        )
                        try {
                            String(decrypted, Charsets.UTF_8)
                        } catch (e: UnsupportedEncodingException) {
                            throw SecurePrefs.SecurePrefsException(e)
                        }
                    } else "none"
                    if (stringList == "none") ArrayList<String>()
                    else (GsonBuilder().create().fromJson(stringList, StringListTypeToken().type) as ArrayList<String>)
                }
                ?: ArrayList<String>()
                )

        registrationData.setTags(usedTags)
        registrationData.setTimezone(TimeZone.getDefault().id)
        registrationData.setLanguage(Locale.getDefault().language)
        registrationData.setDeviceModel(Build.MODEL)
        registrationData.setOsVersion(DeviceInfo2.describeDevice())
        AppLogger.clientVersion?.let { registrationData.setClientVersion(it) }
        // Without a context the device is reported as not subscribed.
        registrationData.setSubscribed(context?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() } ?: false)

        // Read from plain app_shared preferences rather than SecurePrefs; an absent value or none
        // skips the data entry.
        val analyticsDeviceId: String? = context?.getSharedPreferences("app_shared", Context.MODE_PRIVATE)?.getString("dv", "none")?.takeUnless { it == "none" }
        analyticsDeviceId?.let {
            // Sends a single set action entry carrying the analytics id.
            registrationData.setData(mutableListOf(DataEntry(action = "set", key = "analyticsDeviceId", value = it)))
        }

        // Set only when a hash is passed; PushManager passes its fcmToken property here.
        ssoIdAuthHash?.let { registrationData.setSsoIdAuthHash(it) }
    }

}
