// Stand-in for Youbora's log (NPAW plugin library, not served by Maven Central): errors go to the
// Android log. Members: report(message).
package app.errors

import android.util.Log

object ErrorReporter {
    @JvmStatic
    fun report(message: String) {
        Log.e("Youbora", message)
    }
}
