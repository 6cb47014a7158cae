/*
 * Holds process-wide logging flags and sends messages to android.util.Log at a given level. All
 * three flags start on and are cleared together when the tracker reports the production
 * environment at first access. After that, setLoggingFor changes them at runtime.
 */
package app.logging

import analytics.TrackerModule
import android.util.Log
import appconfig.Environment
import appconfig.LogComponent
import appconfig.LogLevel

object LoggerConfig {

    var allLogsEnabled:Boolean
    var standardLogsEnabled:Boolean
    var debugLogsEnabled:Boolean

    init {


        allLogsEnabled = true
        standardLogsEnabled = true
        debugLogsEnabled = true

        // Logging is on by default and switched off entirely in production
        val track = TrackerModule.trackerLazy.value.getTracker().currentEnvironment();
        if (track == Environment.PRODUCTION) {
            allLogsEnabled = false;
            standardLogsEnabled = false;
            debugLogsEnabled = false;
        }

    }

    fun log(tag: String, message: String?, level: LogLevel?) {
        // A null level falls to else, and nothing is logged.
        when (level) {
            LogLevel.Assert -> { Log.wtf(tag, message) }
            LogLevel.Error -> { Log.e(tag, message) }
            LogLevel.Warn -> { Log.w(tag, message) }
            LogLevel.Info -> { Log.i(tag, message) }
            LogLevel.Debug -> { Log.d(tag, message) }
            LogLevel.Verbose -> { Log.v(tag, message) }
            else -> {}
        }
    }

    /**
     * Turning anything on also sets allLogsEnabled, even for ignored components. Turning All off
     * clears all three flags.
     */
    fun setLoggingFor(setOn : kotlin.Boolean, vararg components :LogComponent) {

        if (!allLogsEnabled && setOn) {
            allLogsEnabled = true;
        }

        // The slice covers indices 0 through size-1, so every component is visited in order. With
        // no components, the range is empty and the loop does nothing.
        for (page in components.sliceArray(IntRange(0, components.size-1)))
        {
            when (page) {
                // Later entries override earlier ones. Standard only sets standardLogsEnabled, so
                // after setLoggingFor(false, Standard), allLogsEnabled and debugLogsEnabled keep
                // their values.
                LogComponent.All -> {
                    if (setOn) {
                        standardLogsEnabled = true;
                        debugLogsEnabled = true;
                        allLogsEnabled = true;
                    } else {
                        standardLogsEnabled = false;
                        debugLogsEnabled = false;
                        allLogsEnabled = false;
                    }
                }
                LogComponent.Standard -> {
                    standardLogsEnabled = setOn;
                }
                else -> {
                    // No other things - we don't have this control
                }
            }
        }

    }
}
