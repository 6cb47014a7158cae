/*
 * Given a token, sends the first name, last name and birthdate as a UserAvatar body to the
 * updateAvatar endpoint. The request goes through a service bound to the owner's status notifier.
 * Returns null when the owner has no SSO provider or auth API.
 */
package app.auth

import io.reactivex.Observable
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UpdateProfile as CreateUserResult
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.userAvatar.UpdateAvatarBody
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.userAvatar.UserAvatar

class AvatarUpdateRequest(
    val owner: AuthManager,
    val firstName: String?,
    val lastName: String?,
    val birthdate: String?
) : Function1<AuthToken?, Observable<CreateUserResult>?> {
    override fun invoke(p1: AuthToken?): Observable<CreateUserResult>? {
        // A null token throws NullPointerException here, before any request is built.
        val authHeader = "Bearer " + p1!!.accessToken
        val apiClient = owner.api?.authApi
        val userAvatar = UserAvatar(firstName, lastName, birthdate)
        val updateAvatarBody = UpdateAvatarBody(userAvatar)
        return apiClient?.createService(owner.statusFlow)?.updateAvatar(authHeader, updateAvatarBody)
    }
}
