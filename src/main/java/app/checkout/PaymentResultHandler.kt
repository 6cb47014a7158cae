package app.checkout

import app.payment.PaymentDetails

class PaymentResultHandler(val owner: OrderPresenter) : (PaymentDetails) -> Unit {
    override fun invoke(result: PaymentDetails) {
        owner.view?.run {
            // The order is shown only when both method and amount are present.
            if (result.paymentMethod != null && result.amount != null) {
                showOrderItem(result)
                hideOrderMessage()
                hideOrder()
            } else {
                showOrderMessage(null)
            }
            // Runs on both paths.
            showOrderLoading()
        }
    }
}
