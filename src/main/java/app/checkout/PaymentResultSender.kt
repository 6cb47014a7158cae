package app.checkout

import app.payment.PaymentDetails

class PaymentResultSender(val owner: OrderPresenter) : (PaymentDetails) -> Unit {
    override fun invoke(result: PaymentDetails) {
        owner.view?.run {
            // Details are shown only when both method and amount are present. Otherwise a null
            // message is shown.
            if (result.paymentMethod != null && result.amount != null) {
                showOrderItemDetail(result)
            } else {
                showOrderMessage(null)
            }
            // Runs on both paths.
            showOrderLoading()
        }
    }
}
