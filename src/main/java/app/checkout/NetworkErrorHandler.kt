/*
 * Hides the item error for Apollo network failures and shows it for any other error; the loading
 * spinner is hidden in both cases.
 */
package app.checkout

import com.apollographql.apollo3.exception.ApolloNetworkException

class NetworkErrorHandler(val presenter: CartPresenter) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        val view = presenter.view
        if (error is ApolloNetworkException) {
            view?.hideItemsError()
        } else {
            view?.showItemsError()
        }
        view?.hideItemsLoading()
    }
}
