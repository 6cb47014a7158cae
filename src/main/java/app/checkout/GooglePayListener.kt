package app.checkout

import android.util.Log
import app.support.ComponentError
import app.support.ComponentState
import app.support.permission.PermissionCallback
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.paymentmethod.GooglePayPaymentMethod
import com.google.gson.Gson
import app.scheduling.Schedulers
import mainthread.MainScheduler

class GooglePayListener(val owner: OrderPresenter): app.support.PaymentListener {

    /**
     * Every requested permission is granted at once, with no prompt.
     */
    override fun onPermissionRequest(requiredPermission: String, permissionCallback: PermissionCallback) {
        permissionCallback.onPermissionGranted(requiredPermission)
    }

    override fun onStateChanged(state: ComponentState) {
        // Unused
    }

    override fun onSubmit(state: ComponentState) {
        // Throws ClassCastException if the state is not a googlepay.GooglePayState.
        val googlePayState = state as googlepay.GooglePayState
        Log.d("aaa", "Google Pay onSubmit")
        val view = owner.view
        view?.showCancelPrompt()

        // Get Google Pay payment method.
        val paymentComponentData: PaymentComponentData<GooglePayPaymentMethod> = googlePayState.data
        // A missing payment method gives an empty type instead of null.
        val paymentMethodType = paymentComponentData.paymentMethod?.type ?: ""
        val paymentMethodData = Gson().toJson(paymentComponentData.paymentMethod).toString()
        ( owner.repository.getOrdersByDate(paymentMethodType, paymentMethodData))?.p(Schedulers.b)?.p(Schedulers.b)?.let {
            // Success goes to showOrderItem and failure to handleOrderError, both on the main
            // scheduler.
            it.l(MainScheduler.a())
                .c(ShowOrderAction(owner), ErrorReportFunction(owner))
        }.also {
            // When createOrder returns null, it is null here and that null is passed to
            // addDisposable.
            owner.addDisposable(it)
        }
    }

    override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
        owner.handleActionDetails(actionComponentData)
    }

    override fun onError(componentError: ComponentError) {
        // Skipped entirely when the view is null.
        owner.view?.run {
            showRefundButton()
            hideCancelPrompt()
            showOrderLoading()
        }
    }
}
