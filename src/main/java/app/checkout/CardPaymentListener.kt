package app.checkout

import android.util.Log
import app.support.ComponentError
import app.support.ComponentState
import app.support.error.ComponentException
import app.support.permission.PermissionCallback
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.paymentmethod.CardPaymentMethod
import com.google.gson.Gson
import app.scheduling.Schedulers
import mainthread.MainScheduler

class CardPaymentListener(val owner: OrderPresenter) : app.support.PaymentListener {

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
        // Throws ClassCastException if the state is not a card.CardState.
        val paymentComponentState = state as card.CardState
        val view = owner.view
        view?.showCancelPrompt()

        // Get card payment method.
        val paymentComponentData: PaymentComponentData<CardPaymentMethod> = paymentComponentState.data
        // A missing payment method gives an empty type instead of null.
        val paymentMethodType = paymentComponentData.paymentMethod?.type ?: ""
        // Gson writes a null payment method as "null". Case 4 lies in 0..18, so ConsumerDispatcher
        // calls FeedRepository(owner) as a function with the result.
        val paymentMethodData = Gson().toJson(paymentComponentData.paymentMethod).toString()
        ( owner.repository.getOrdersByDate(paymentMethodType, paymentMethodData))?.p(Schedulers.b)?.p(Schedulers.b)?.l(MainScheduler.a())?.c(ConsumerDispatcher(ShowOrderAction(owner), 4), ErrorLogFunction(owner)).also {
            // The subscription is handed to the owner through addDisposable.
            owner.addDisposable(it)
        }
        PaymentComponentData.SERIALIZER.serialize(paymentComponentData)
    }

    override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
        ActionComponentData.SERIALIZER.serialize(actionComponentData)
        owner.handleActionDetails(actionComponentData)
    }

    override fun onError(componentError: ComponentError) {
        // Throws if buffer is not a ComponentException.
        val exception = componentError.buffer as ComponentException
        Log.d("aaa", "onError ${exception.message ?: ""}")
        // The whole block is skipped when the view is null.
        owner.view?.run {
            showRefundButton()
            showOrderCancelled()
            hideCancelPrompt()
            showOrderLoading()
        }
    }
}
