package app.profile

import io.reactivex.Observable
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.userAvatar.UserAvatar
import template.AvatarTemplate

/** The signed-in user's personalised shirt as stored on the device, and its upload. */
interface CustomUserAvatarPresenter {
    /** The shirt the user chose. */
    fun getProfile(): AvatarTemplate?

    /** Marks the stored avatar as uploaded. */
    fun refresh()

    /** Stores the printed name and number, not yet uploaded. */
    fun updateAvatar(label: String, number: String)

    fun getAvatar(): UserAvatar?

    /** Uploads the stored avatar unless it equals [avatar]; then the user info is reloaded. */
    fun uploadAvatar(avatar: UserAvatar?): Observable<UserInfo>?
}
