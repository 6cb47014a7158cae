package app.account

import org.threeten.bp.LocalDateTime

/**
 * The sign-in flow's shared state (also named VerificationPresenter where the error answers read
 * it): the verification code entered, the client id of the pending e-mail login and whether it
 * signed in. AuthViewModel.onDestroy resets the last two.
 */
object IdentityStore {
    @JvmField
    var code: String = ""

    @JvmField
    var clientId: String = ""

    @JvmField
    var loggedIn: Boolean = false

    /** When the last verification code was sent, and whether one is still awaited. */
    @JvmField
    var time: LocalDateTime? = null

    @JvmField
    var sent: Boolean = false
}
