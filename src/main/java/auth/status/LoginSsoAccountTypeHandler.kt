/*
 * Picks a login flow step from the SSO provider. Each named provider starts the flow control and
 * then shows its own step, null resets it, and any other value does nothing.
 */
package auth.status

import app.sso.SsoRepository

class LoginSsoAccountTypeHandler(
    private val presenter: LoginPresenter
) : (SsoRepository.SsoProvider?) -> Unit {
    override fun invoke(provider: SsoRepository.SsoProvider?) {
        val form = presenter.flowControl
        when (provider) {
            SsoRepository.SsoProvider.Fensatro -> {
                form?.start()
                form?.showConfirmation()
            }

            SsoRepository.SsoProvider.SportAlliance -> {
                form?.start()
                form?.showSummary()
            }

            null -> form?.reset()
            else -> Unit
        }
    }
}
