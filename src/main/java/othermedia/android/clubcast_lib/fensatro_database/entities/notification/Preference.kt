package othermedia.android.clubcast_lib.fensatro_database.entities.notification

/**
 * One notification preference: a key (for example "app") and the tags switched on under it.
 */
data class Preference(
    var type: String?,
    var tags: List<String>?,
)
