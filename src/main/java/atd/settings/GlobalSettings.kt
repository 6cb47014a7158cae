/*
 * Reads one named value from the global settings table through the application's content resolver.
 * getSetting packs the receiver and the name into an array and passes it to dispatch, which
 * forwards it to readSetting; the resulting string, or null when the name is absent, is cast back.
 */
package atd.settings

import android.app.Application
import android.provider.Settings

/**
 * [SettingsNamesSource] for the `Settings.Global` table.
 *
 */
public class GlobalSettings(private val application: Application) : SettingsNamesSource {

    override fun getSetting(settingsName: String): String? =
        dispatch(arrayOf(this, settingsName), -1620582775, 1620582775, System.identityHashCode(this)) as String?

    public companion object {
        private var counter = 0
        private var stepCounter = 1

        @JvmStatic
        public fun dispatch(args: Array<Any?>, first: Int, second: Int, hash: Int): Any? = readSetting(args)

        private fun readSetting(args: Array<Any?>): Any? {
            val settings = args[0] as GlobalSettings
            val settingsName = args[1] as String
            // counter is never reassigned, so entry is always 0 + 3 = 3, which is odd, and the
            // lookup result is returned.
            val entry = counter + 3
            stepCounter = entry % 128
            val value = Settings.Global.getString(settings.application.contentResolver, settingsName)
            if (entry % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            stepCounter = (counter + 17) % 128
            return value
        }
    }
}
