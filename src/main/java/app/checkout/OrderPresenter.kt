/*
 * Drives an order detail view. It posts action details to the repository and keeps each resulting
 * subscription. On success or failure it hands control to ShowOrderAction or OrderErrorHandler,
 * which call back into this presenter.
 */
package app.checkout

import app.contract.CheckoutRepository
import app.contract.OrderDetailView
import com.adyen.checkout.components.core.ActionComponentData
import io.reactivex.disposables.Disposable
import othermedia.retail.apollo.fragment.CustomerOrder

class OrderPresenter(@JvmField val view: OrderDetailView?, val repository: CheckoutRepository) {
    val disposables = gc.b_2()

    fun addDisposable(disposable: Disposable?) {
        // A null subscription, returned when the repository yields no stream, is skipped.
        if (disposable != null) {
            disposables.c(disposable)
        }
    }

    val actionHandler = ActionResultHandler(this)
    val loadingHandler = CardPaymentListener(this)
    val errorReporter = GooglePayListener(this)

    fun showOrder(order: CustomerOrder) {
        // The view may be null, so each call does nothing when no view is attached.
        view?.showOrderNotFound()
        view?.showOrderLoading()
        view?.hideCancelPrompt()
        view?.showOrderCancelled()
        view?.showTrackingInfo()
        view?.showOrder(order)
    }

    fun showError(message: String) {
        view?.showOrderMessage(message)
        view?.showOrderLoading()
        view?.hideCancelPrompt()
    }

    fun handleActionDetails(actionComponentData: ActionComponentData) {
        // The component's details object is sent in its string form.
        val detailsJson = actionComponentData.details.toString()
        val onSuccess: (CustomerOrder) -> Unit = ShowOrderAction(this)
        val onError: (Throwable) -> Unit = OrderErrorHandler(this)
        addDisposable(repository.getOrder(detailsJson)?.subscribeOn(td.a_2.b)
            ?.observeOn(fc.a_2.a())
            ?.subscribe(onSuccess, onError))
    }
}
