/*
 * Maps a registration SSO status to list-view calls. Error, verification and existing-account
 * statuses reload items, loggedIn only finishes, and a null or unlisted status does nothing.
 */
package auth.status

class RegisterSsoStatusHandler(
    private val presenter: DatePresenter
) : (String?) -> Unit {
    override fun invoke(uiStatus: String?) {
        val message = "RegisterActivitySsoPresenter manageUiStatus uiStatus $uiStatus"
        val page = presenter.listView
        when (uiStatus) {
            "loggedIn" -> {
                page?.onFinish()
            }

            "showVerificationCode" -> {
                page?.loadItems()
                page?.showEmpty()
            }

            "showVerificationCodeError" -> {
                page?.loadItems()
                page?.scrollToTop()
            }

            "showGenericError" -> {
                // Only the generic error deselects before reloading, the same two calls the
                // failure handler makes.
                page?.deselectAll()
                page?.loadItems()
            }

            "accountAlreadyExists" -> {
                page?.loadItems()
                page?.showSpinner()
            }
        }
    }
}
