package app.auth

import org.threeten.bp.LocalDateTime

/**
 * The code-entry screen's expiry check, run every five seconds (SsoManager.clearInputs): once
 * [AuthViewModel.timeout] minutes have passed since the last code was sent, it reports
 * "verificationCodeExpired" on authorizationStatus, once per sent code.
 */
class VerifyResultFunction(private val owner: AuthViewModel) : (Unit) -> Unit {
    override fun invoke(tick: Unit) {
        val store = owner.identityStore
        val sentAt = store.time ?: return
        if (store.sent && LocalDateTime.now().isAfter(sentAt.plusMinutes(owner.timeout))) {
            store.sent = false
            owner.authorizationStatus.onNext("verificationCodeExpired")
        }
    }
}
