package app.checkout

import com.apollographql.apollo3.exception.ApolloNetworkException

/**
 * Handles cart item errors. Network errors are told apart from every other error.
 */
class ProductErrorHandler(private val presenter: CartPresenter): (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        when (throwable) {
            is ApolloNetworkException -> presenter.view?.hideItemsError()
            else -> presenter.view?.showItemsError()
        }
        // These calls run whatever the error type.
        presenter.view?.hideItemsLoading()
        presenter.view?.hideItemsLoading()
        presenter.view?.showEmpty()
    }
}
