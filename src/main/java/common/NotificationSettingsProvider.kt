package common

import android.content.Context
import app.feed3.NotificationSettings

/**
 * The notification preferences at start: both calls send the topics of the stored toggles
 * (nots_*) through app.feed3.NotificationSettings, which posts them as the user's preferences.
 */
class NotificationSettingsProvider {

    /** WauApplication calls this only once "is_notification_preferences_post_enabled" is "ok". */
    fun postNotificationPreferences(context: Context) {
        NotificationSettings.INSTANCE.syncTopics(context)
    }

    /** Sends the defaults that the first launch has just stored. */
    fun applyDefaultNotificationPreferences(context: Context) {
        NotificationSettings.INSTANCE.syncTopics(context)
    }

    companion object {
        @JvmField
        val instance = NotificationSettingsProvider()
    }
}
