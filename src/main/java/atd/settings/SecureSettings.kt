/*
 * Reads one named value from the secure settings table through the application's content resolver.
 * getSetting packs the receiver and the name into an array and passes it to dispatch, which
 * forwards it to readSetting; the resulting string, or null, is cast back.
 */
package atd.settings

import android.app.Application
import android.provider.Settings

/**
 * [SettingsNamesSource] for the `Settings.Secure` table.
 *
 */
public class SecureSettings(private val application: Application) : SettingsNamesSource {

    override fun getSetting(settingsName: String): String? =
        dispatch(arrayOf(this, settingsName), 1850757718, -1850757718, System.identityHashCode(this)) as String?

    public companion object {
        private var counter = 1
        private var stepCounter = 0

        @JvmStatic
        public fun dispatch(args: Array<Any?>, first: Int, second: Int, hash: Int): Any? = readSetting(args)

        private fun readSetting(args: Array<Any?>): Any? {
            val settings = args[0] as SecureSettings
            val settingsName = args[1] as String
            // counter starts odd, and each call sets it to an even stepCounter plus 39, so entry
            // stays even: 1 + 9 = 10, then counter becomes 49 and the next entry is 58.
            val entry = counter + 9
            stepCounter = entry % 128
            val contentResolver = settings.application.contentResolver
            if (entry % 2 != 0) {
                Settings.Secure.getString(contentResolver, settingsName)
                throw NullPointerException()
            }
            val value = Settings.Secure.getString(contentResolver, settingsName)
            counter = (stepCounter + 39) % 128
            return value
        }
    }

}
