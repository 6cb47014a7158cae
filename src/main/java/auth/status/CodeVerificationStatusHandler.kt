/*
 * Maps a code-verification status string to a fixed sequence of navigator calls. The navigator is
 * read from the presenter once per call, and if it is null every step is skipped.
 */
package auth.status

import auth.CodeVerificationPresenter

class CodeVerificationStatusHandler(
    private val presenter: CodeVerificationPresenter
) : (String?) -> Unit {
    override fun invoke(uiStatus: String?) {
        val message = "CodeVerificationActivityPresenter manageUiStatus uiStatus $uiStatus"
        val route = presenter.navigator
        // Each matched status except loggedIn opens orders first, except showVerificationCode,
        // where openAccount comes before it. A null or unlisted status makes no call.
        when (uiStatus) {
            "verificationCodeExpired" -> {
                // Expired and wrong-code statuses each make three calls, loggedIn makes one, and
                // the rest make two.
                route?.openOrders()
                route?.openWelcome()
                route?.openFilters()
            }

            "showGenericError" -> {
                route?.openOrders()
                route?.openCart()
            }

            "accountAlreadyExists" -> {
                route?.openOrders()
                route?.openMenu()
            }

            "accountNotFound" -> {
                route?.openOrders()
                route?.openSearch()
            }

            "tooManyRequestsAttempted" -> {
                route?.openOrders()
                route?.openDetails()
            }

            "wrongVerificationCodeInserted" -> {
                route?.openOrders()
                route?.openAccount()
                route?.openCheckout()
            }

            "loggedIn" -> {
                route?.onFinish()
            }

            "showSetNewPasswordAlertDialog" -> {
                route?.openOrders()
                route?.openLogin()
            }

            "showSetNewOrExistingPasswordAlertDialog" -> {
                route?.openOrders()
                route?.openPayment()
            }

            "showVerificationCode" -> {
                route?.openAccount()
                route?.openOrders()
            }
        }
    }
}
