/*
 * A null result counts as failure. A success with an existing account gives
 * registrationFailedEmailAlreadyExist, and a success alone gives emailVerifiedTryToRegister.
 * Anything else, including an existing account without success, gives
 * wrongVerificationCodeInserted.
 */
package app.auth

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.EmailVerification

/** Publishes the email verification outcome on the authorization status stream. */
class VerificationResultHandler(private val manager: AuthViewModel) : (EmailVerification?) -> Unit {
    override fun invoke(result: EmailVerification?) {
        val ok = result?.getSuccess() == true
        val exists = result?.getAccountExists() == true
        manager.authorizationStatus.b(
            when {
                ok && exists -> "registrationFailedEmailAlreadyExist"
                ok -> "emailVerifiedTryToRegister"
                else -> "wrongVerificationCodeInserted"
            }
        )
    }
}
