/*
 * Delivers each AuthToken value, null included, to LoginPresenter.notifyAuthResult for the flow
 * passed in at construction.
 */
package app.auth

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

internal class AuthFlowTokenSubscriber(
    private val flow: LoginPresenter
) : (AuthToken?) -> Unit {
    override fun invoke(value: AuthToken?) {
        LoginPresenter.notifyAuthResult(flow, value)
    }
}
