/*
 * After a profile update, it hides checkout, then either shows processing and thank-you or
 * disables pay.
 */
package auth.status

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UpdateProfile

class UpdateProfileResultHandler(
    private val presenter: UserInfoPresenter
) : (UpdateProfile?) -> Unit {
    override fun invoke(result: UpdateProfile?) {
        // A null result throws NullPointerException here, before any view call.
        result!!
        val ui = presenter.checkoutView
        ui?.hideCheckout()
        // A null success value counts as failure and disables pay.
        if (result.success == true) {
            ui?.showProcessing()
            ui?.showThankYou()
        } else {
            ui?.disablePay()
        }
    }
}
