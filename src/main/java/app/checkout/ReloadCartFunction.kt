/*
 * Success callback that ignores the cart contents: for a logged-in user it calls releaseView, then
 * showLoading, and otherwise does nothing, with a missing scheduler provider counting as logged
 * out.
 */
package app.checkout

import othermedia.retail.apollo.fragment.ShoppingCart

class ReloadCartFunction(owner: ShippingFormPresenter) : (ShoppingCart) -> Unit {
    private val owner = owner

    override fun invoke(shoppingCart: ShoppingCart) {
        val isLoggedIn = owner.repository.getSchedulerProvider()?.isLoggedIn2()
                ?: false
        if (isLoggedIn) {
            owner.releaseView()
            owner.view?.showLoading()
        }
    }
}
