// Stand-in for Firebase Crashlytics (log and recordException; not served by Maven Central) under
// the name app.storage's EventStore2 gives it: messages and exceptions go to the Android log.
package reporting

import android.util.Log

object ErrorReporter {
    @JvmStatic
    fun log(message: String) {
        Log.w("Crashlytics", message)
    }

    @JvmStatic
    fun recordException(throwable: Throwable) {
        Log.w("Crashlytics", throwable)
    }
}
