/*
 * Builds the app's user agent string and a JSON wrapper around it; with no context, a fixed agent
 * string is returned instead.
 */
package app.network6

import android.content.Context
import android.os.Build
import app.device2.DeviceInfo2
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

object UserAgent {
    @JvmStatic
    fun generateUserAgent(applicationContext: Context?): String =
        if (applicationContext == null) "Android-Agent-OM"
        else {
            val model = Build.MODEL
            val deviceVersion =
                "${DeviceInfo2.getAppName(applicationContext)}/${DeviceInfo2.getAppVersion(applicationContext)}"
            // Spaces are removed only from the name/version part: app name "My App" with version
            // "2.1" gives "MyApp/2.1", and the result reads "MyApp/2.1 (<model>; <os version>)
            // Mobile".
            val n = deviceVersion.replace(" ", "", false)
            val osVersion = DeviceInfo2.getOsVersion()
            val os = "Mobile"
            "$n ($model; $osVersion) $os"
        }

    @JvmStatic
    fun buildUserAgentJson(context: Context?): String {
        val browserInfo = BrowserInfo(generateUserAgent(context))
        // Produces a single JSON field named "a", e.g. {"a":"MyApp/2.1 (...) Mobile"}.
        return Gson().toJson(browserInfo, object : TypeToken<BrowserInfo?>() {}.type)
    }

    data class BrowserInfo(@field:SerializedName("a") val userAgent: String)
}
