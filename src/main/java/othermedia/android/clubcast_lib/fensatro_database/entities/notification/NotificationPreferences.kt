package othermedia.android.clubcast_lib.fensatro_database.entities.notification

/**
 * Request body for updating the user's notification preferences.
 */
class NotificationPreferences {
    var preferences: List<Preference>? = null
}
