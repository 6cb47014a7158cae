/*
 * Logs a failed BrataRex redemption, where a null error logs the text "null", then shows the
 * error, empty and loading currency states.
 */
package app.checkout

import app.click.Helpers

class RedeemBrataRexErrorHandler(val presenter: PriceSummaryPresenter) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        presenter.apply {
            Helpers.logDebug("onRedeemBrataRexError ", it?.message.toString(), "aaa")
            view?.showCurrencyError()
            view?.showCurrencyEmpty()
            view?.showCurrencyLoading()
        }
    }
}
