/*
 * Sends the given and family names, plus the birthdate when it is non-null, as a map to the
 * register endpoint, with the token as a bearer header. A null token throws, and a missing
 * provider or API yields null.
 */
package app.auth

import io.reactivex.Observable
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UpdateProfile as CreateUserResult
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

class RegisterRequestLambda(
    val owner: AuthManager,
    val givenName: String,
    val familyName: String,
    val birthdate: String?
) : Function1<AuthToken?, Observable<CreateUserResult>?> {
    override fun invoke(p1: AuthToken?): Observable<CreateUserResult>? {
        val authHeader = "Bearer " + p1!!.accessToken
        val apiClient = owner.api?.authApi
        val body: MutableMap<String, String> = java.util.HashMap()
        body["given_name"] = givenName
        body["family_name"] = familyName
        if (birthdate != null) body["birthdate"] = birthdate
        return apiClient?.createService(owner.statusFlow)?.register(authHeader, body)
    }
}
