/*
 * Translates registration status strings into UI statuses on the owner. Some statuses also drive
 * the flow: a sent code resets the stored verification state, and an expired code tears the owner
 * down. A code request resumes the pending action, and a verified email triggers login. Unknown or
 * null statuses are ignored.
 */
package app.auth

import org.threeten.bp.LocalDateTime

class RegistrationStatusHandler(
    val owner: AuthViewModel
) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        when (p1) {
            "registrationFailedEmailAlreadyExist" -> {
                owner.uiStatus.onNext("accountAlreadyExists")
            }
            "askForVerificationInstructions" -> {
                owner.uiStatus.onNext("showVerificationCodeError")
            }
            "registrationFailedTooManyVerificationsAttempts" -> {
                owner.uiStatus.onNext("tooManyRequestsAttempted")
            }
            "aVerificationCodeHasBeenSent" -> {
                owner.uiStatus.onNext("showVerificationCode")
                // Clears the previously entered code and stamps the send time, so the new code
                // starts from a fresh state.
                owner.identityStore.code = ""
                owner.identityStore.time = LocalDateTime.now()
                owner.identityStore.sent = true
            }
            "wrongVerificationCodeInserted" -> {
                owner.uiStatus.onNext("wrongVerificationCodeInserted")
            }
            "verificationCodeExpired" -> {
                owner.uiStatus.onNext("verificationCodeExpired")
                owner.onDestroy()
            }
            "accountNotFound" -> {
                owner.uiStatus.onNext("accountNotFound")
            }
            "askForVerificationCode" -> {
                // No UI status is emitted here; the owner continues the action that was waiting
                // for a code.
                owner.resumePendingAction()
            }
            "emailVerifiedTryToRegister" -> {
                owner.performLogin()
            }
        }
    }
}
