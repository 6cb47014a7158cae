/*
 * Runs one of two actions picked by kind: for 0 or 1 it casts target to an emitter and calls a()
 * on it. For any other kind it releases the ShippingFormPresenter's view and then asks for loading
 * on whatever view the presenter still holds.
 */
package app.feed3

import app.checkout.ShippingFormPresenter
import app.contract.CheckoutView
import io.reactivex.ObservableEmitter
import functions.ActionCallback

class CompletionTask(
    private val target: Any,
    private val kind: Int
) : ActionCallback {

    override fun run() {
        when (kind) {
            0 -> {
                val emitter = target as ObservableEmitter<*>
                (emitter as pc.d_2.a_2<*>).a()
            }
            1 -> {
                val emitter = target as ObservableEmitter<*>
                (emitter as pc.d_2.a_2<*>).a()
            }
            else -> {
                // target must hold the type this kind expects, or the cast throws
                // ClassCastException.
                val presenter = target as ShippingFormPresenter
                presenter.releaseView()
                // Read after releaseView, so showLoading runs only if a view is still present
                // then.
                val view: CheckoutView? = presenter.view
                view?.showLoading()
            }
        }
    }
}
