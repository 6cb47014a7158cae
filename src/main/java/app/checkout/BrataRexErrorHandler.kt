/*
 * On a failed price summary request, a network failure shows the currency hint and any other error
 * the empty currency state; the loading and picker states are then shown either way.
 */
package app.checkout

import com.apollographql.apollo3.exception.ApolloNetworkException

class BrataRexErrorHandler(val presenter: PriceSummaryPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.apply {
            if (error is ApolloNetworkException) view?.showCurrencyHint()
            else view?.showCurrencyEmpty()
            val message = "Retail club cash presenter error "
            androidx.collection.c.k(message, error.message, "message")
            view?.showCurrencyLoading()
            view?.showCurrencyPicker()
        }

    }
}
