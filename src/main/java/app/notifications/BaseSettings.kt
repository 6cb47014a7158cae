package app.notifications

import android.content.Context

/**
 * Push topic settings: which topics the stored toggles enable, and sending them as the user's
 * preferences.
 */
abstract class BaseSettings {
    abstract fun getEnabledTopics(context: Context): ArrayList<String>

    abstract fun syncTopics(context: Context)
}
