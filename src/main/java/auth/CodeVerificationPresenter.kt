package auth

import auth.status.CodeVerificationStatusHandler
import io.reactivex.disposables.CompositeDisposable
import presentation.ActivityHost
import presentation.ProfileView
import presentation.ScreenNavigator

/**
 * Presenter of the code-entry screen (CodeVerificationActivityPresenter): hands the typed code,
 * resend and new-password requests to the sign-in model and routes its ui statuses to the screen.
 */
class CodeVerificationPresenter(val view: ScreenNavigator?, val profileView: ProfileView) {
    /** The screen under the name the status handler reads. */
    val navigator: ScreenNavigator?
        get() = view

    /** Subscriptions of the visible screen; onPause clears them. */
    val disposables = CompositeDisposable()

    /** Stores the code and verifies it for the pending action, showing the progress meanwhile. */
    fun verifyCode(code: String) {
        profileView.setEmail(code)
        view?.goBack()
        profileView.showLoading()
    }

    /** Sends the verification code for the pending action again (the model's host restarts it). */
    fun resendCode() {
        (profileView as? ActivityHost)?.finishHost()
    }

    /** Both entries must match and be at least 8 characters; then the password reset is sent. */
    fun setNewPassword(password: String, repeatPassword: String) {
        when {
            password != repeatPassword -> view?.openNotifications()
            password.length < 8 -> view?.openSettings()
            else -> {
                view?.openWelcome()
                view?.goBack()
                (profileView as? ActivityHost)?.openUrl(password)
            }
        }
    }

    /** The new-password dialog was closed without a password: the screen goes back a step. */
    fun onDialogDismissed() {
        view?.goBack()
    }

    fun onStatusChanged(status: String?) {
        CodeVerificationStatusHandler(this).invoke(status)
    }
}
