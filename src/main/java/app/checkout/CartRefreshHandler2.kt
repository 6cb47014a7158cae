/*
 * A null scheduler provider counts as logged out; only a logged-in user gets the form's view
 * released and loading shown.
 */
package app.checkout

import othermedia.retail.apollo.fragment.ShoppingCart

class CartRefreshHandler2(val presenter: ContactFormPresenter) : Function1<ShoppingCart?, Unit> {
    override fun invoke(cart: ShoppingCart?) {
        val p = presenter
        val isLoggedIn = p.repository.getSchedulerProvider()?.isLoggedIn2() == true
        if (isLoggedIn) {
            p.releaseView()
            p.view?.showLoading()
        }
    }
}
