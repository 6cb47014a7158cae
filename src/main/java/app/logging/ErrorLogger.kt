package app.logging

import appconfig.LogLevel

/** Logs the sign-in flow's failures (also named AnalyticsConfig.logger) while logging is on. */
object ErrorLogger {
    @JvmStatic
    fun logError(tag: String, message: String?) {
        if (LoggerConfig.allLogsEnabled) LoggerConfig.log(tag, message, LogLevel.Error)
    }
}
