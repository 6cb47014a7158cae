package w2

import android.os.Build
import app.base.BaseApplication
import app.device2.DeviceInfo2

/**
 * The app's small functions merged under one R8 name; case 1 (UserAgentInterceptor) gives the
 * User-Agent of the image requests, in the form of app.network6.UserAgent: "Name/Version (model;
 * osVersion) Mobile", spaces removed from the name/version part.
 */
class FixtureIndex(private val case: Int) {

    fun userAgent(application: BaseApplication?): String {
        if (application == null) return "Android-Agent-OM"
        val name = application.applicationInfo.loadLabel(application.packageManager)
        val version = "$name/${DeviceInfo2.getAppVersion(application)}".replace(" ", "")
        return "$version (${Build.MODEL}; ${Build.VERSION.RELEASE}) Mobile"
    }
}
