/*
 * Reads one named value from the system settings table through the application's content resolver.
 * getSetting passes the receiver and the name as an array directly to readSetting, and the
 * resulting string, or null, is cast back.
 */
package atd.settings

import android.app.Application
import android.provider.Settings

/**
 * [SettingsNamesSource] for the `Settings.System` table.
 *
 */
public class SystemSettings(private val application: Application) : SettingsNamesSource {

    override fun getSetting(settingsName: String): String? =
        readSetting(arrayOf(this, settingsName), -2013957350, 2013957350, System.identityHashCode(this)) as String?

    public companion object {
        private var counter = 1
        private var stepCounter = 0

        @JvmStatic
        public fun readSetting(args: Array<Any?>, first: Int, second: Int, hash: Int): Any? {
            val settings = args[0] as SystemSettings
            val settingsName = args[1] as String
            // Both counters advance on each call but never change the returned value: after the
            // first call, stepCounter is 64 and counter is 67.
            stepCounter = (counter + 63) % 128
            val value = Settings.System.getString(
                settings.application.contentResolver, settingsName
            )
            counter = (stepCounter + 3) % 128
            return value
        }
    }
}
