/*
 * Adapts a view model and a callback into a function of `ComponentEvent`; each call hands the
 * event and the callback to the view model's `resultHandler`.
 */
package app.googlepay

import callbacks.PaymentResultCallback
import components.ComponentEvent
import paycomponent.AdyenOrderPaymentResult
import paycomponent.GooglePayViewModel

class ResultForwarder(val viewModel: GooglePayViewModel, val callback: PaymentResultCallback<AdyenOrderPaymentResult>) : (
    ComponentEvent) -> Unit {
    override fun invoke(componentState: ComponentEvent) {
        viewModel.resultHandler.onResult(componentState, callback)
    }
}
