package app.auth

import app.sso.SsoRepository.SsoProvider as AuthProvider

class VerificationRequiredCheck(
    val owner: AuthViewModel,
    val verificationCode: String
) : Function1<AuthProvider, Boolean> {
    override fun invoke(p1: AuthProvider): Boolean {
        // Only the Fensatro provider needs a code; without one it asks for it and returns false.
        return if (p1 == AuthProvider.Fensatro && verificationCode.isEmpty()) {
            owner.authorizationStatus.onNext("askForVerificationCode")
            false
        } else {
            true
        }
    }
}
