// Stand-in for the Adyen checkout core's logger (AdyenLogger and its LogLevel; not served by a
// registry): the writer passes the lines at or above its minimum level to the Android log.
package logging

import android.util.Log

enum class LogLevel(val priority: Int) { VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR), ASSERT(Log.ASSERT) }

class LogWriter(var minLevel: LogLevel = LogLevel.DEBUG) {
    fun isLoggable(level: LogLevel): Boolean = level.priority >= minLevel.priority

    fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        Log.println(level.priority, tag, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))
    }
}

object Logger {
    @JvmStatic
    var writer: LogWriter = LogWriter()
}
