package app.time

import android.util.Log
import com.appsflyer.attribution.AppsFlyerRequestListener

/** Hears how AppsFlyer's start went (WauApplication); a failure is only logged. */
class DateFormatter : AppsFlyerRequestListener {

    override fun onSuccess() {}

    override fun onError(code: Int, message: String) {
        Log.w("AppsFlyer", "start failed: $code $message")
    }
}
