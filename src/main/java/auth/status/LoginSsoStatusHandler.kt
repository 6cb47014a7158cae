/*
 * Drives the login flow control from an SSO status string. Most statuses call start and then one
 * step, while a null or unlisted status does nothing.
 */
package auth.status

class LoginSsoStatusHandler(
    private val presenter: LoginPresenter
) : (String?) -> Unit {
    override fun invoke(uiStatus: String?) {
        val message = "LoginActivitySsoPresenter manageUiStatus uiStatus $uiStatus"
        val form = presenter.flowControl
        when (uiStatus) {
            "loginFailed" -> {
                form?.start()
                form?.showErrorStep()
            }

            "showVerificationCode" -> {
                form?.start()
                form?.previousStep()
            }

            "showGenericError" -> {
                form?.start()
                form?.reset()
            }

            "loggedIn" -> {
                form?.skipStep()
                form?.start()
                form?.onFinish()
            }

            "userMigrateRequired" -> {
                // Migration cancels the flow, then shows a toast and finishes the host. These last
                // two go through activityHost, so they run even if flowControl is null.
                form?.cancel()
                presenter.activityHost.showToast("email_migrate")
                presenter.activityHost.finishHost()
            }
        }
    }
}
