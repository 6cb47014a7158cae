package othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.userAvatar

/**
 * The user's avatar as kept per user id: the avatar image address, the shirt label and number, and
 * sync, "0" while the local change is not yet uploaded and "1" once it is.
 */
data class UserAvatar(
    var avatar: String? = null,
    var label: String? = null,
    var number: String? = null,
    var sync: String? = null,
)
