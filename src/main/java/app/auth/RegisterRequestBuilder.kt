/*
 * Builds the form for a "register" grant and sends it through the owner's auth client, together
 * with the owner's tokenRequestor, once the verification check passes. A false input throws
 * instead of returning a stream. A missing authClient yields null.
 */
package app.auth

import io.reactivex.Observable
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken as CreateUserResult
import java.util.HashMap

class RegisterRequestBuilder(
    val owner: AuthViewModel,
    val email: String,
    val password: String,
    val firstName: String,
    val lastName: String,
    val birthdate: String?,
    val verificationCode: String
) : Function1<Boolean, Observable<CreateUserResult>?> {
    override fun invoke(p1: Boolean): Observable<CreateUserResult>? {
        if (!p1) {
            // Registering without the verification step is not supported.
            Observable.just(null)
            throw NullPointerException()
        }
        return owner.authClient?.run {
            val request = HashMap<String, String>()
            request["client_id"] = clientId
            request["grant_type"] = "register"
            // Optional fields are left out rather than sent empty. For example, an empty
            // verificationCode omits "code" and a null birthdate omits "birthdate".
            if (verificationCode.isNotEmpty()) {
                request["code"] = verificationCode
            }
            request["email"] = email
            request["password"] = password
            request["first_name"] = firstName
            request["last_name"] = lastName
            if (birthdate != null) {
                request["birthdate"] = birthdate
            }
            register(request, owner.tokenRequestor)
        }
    }
}
