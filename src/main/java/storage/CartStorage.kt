package storage

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * The app's "app_shared" preferences under the names its callers use: strings (the stored ids,
 * environment modes and settings, "none_1@" when nothing is stored) and the notification flags.
 */
object CartStorage {

    private fun prefs(context: Context) = context.getSharedPreferences("app_shared", Context.MODE_PRIVATE)

    @JvmStatic
    @JvmOverloads
    fun getString(context: Context, key: String, default: String = "none_1@"): String =
        prefs(context).getString(key, default) ?: default

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }

    @JvmStatic fun get(context: Context, key: String): String = getString(context, key)
    @JvmStatic fun read(context: Context, key: String): String = getString(context, key)
    @JvmStatic fun read_data(context: Context, key: String): String = getString(context, key)
    @JvmStatic fun put(context: Context, key: String, value: String?) = putString(context, key, value)
    @JvmStatic fun save(context: Context, key: String, value: String?) = putString(context, key, value)
    @JvmStatic fun saveData(context: Context, key: String, value: String?) = putString(context, key, value)
    @JvmStatic fun write(context: Context, key: String, value: String?) = putString(context, key, value)
    @JvmStatic fun writeData(context: Context, key: String, value: String?) = putString(context, key, value)

    /** A notification topic flag ("nots_match", ...); off until written (the start writes them on first launch). */
    @JvmStatic
    fun isEnabled(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)

    @JvmStatic fun isChecked(context: Context, key: String): Boolean = isEnabled(context, key)

    @JvmStatic
    fun setChecked(context: Context, key: String, checked: Boolean) {
        prefs(context).edit().putBoolean(key, checked).apply()
    }

    @JvmStatic fun getValue(context: Context, key: String): String = getString(context, key)

    /** Stores a flag ("onboard" once the onboarding is done). */
    @JvmStatic fun saveFlag(context: Context, key: String, value: Boolean) = setChecked(context, key, value)

    /** Whether the notification permission prompt was dismissed for good (off until written). */
    @JvmStatic
    fun isNotificationPromptDismissed(context: Context): Boolean = isEnabled(context, "notification_prompt_dismissed")

    /** Whether the app's notifications are switched on (the app-level setting, not the runtime permission). */
    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** The "failed" flag of the last notification preferences submission (app.league). */
    @JvmStatic
    fun setFailed(context: Context, failed: Boolean) {
        prefs(context).edit().putBoolean("failed", failed).apply()
    }
}
