package othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.userAvatar

/**
 * Request body that wraps the avatar being saved.
 */
data class UpdateAvatarBody(
    var userAvatar: UserAvatar? = null,
)
