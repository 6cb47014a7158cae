package app.auth

import android.util.Log
import com.appsflyer.attribution.AppsFlyerRequestListener

/** AppsFlyer's answer to the registration event: only logged, nothing waits on it. */
class AnalyticsHolder2 : AppsFlyerRequestListener {

    override fun onSuccess() {
        Log.d("AppsFlyer", "complete registration event sent")
    }

    override fun onError(code: Int, message: String) {
        Log.d("AppsFlyer", "complete registration event failed: $code $message")
    }
}
