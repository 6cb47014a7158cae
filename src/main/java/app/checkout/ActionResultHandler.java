/*
 * Maps a payment result code, with an optional message and Action, onto calls against the
 * OrderDetailView held by an OrderPresenter. Each case reads holder.view afresh and skips view
 * calls when it is null, while the error codes go through holder.showError instead of the view.
 * Codes not listed in the switch have no effect.
 */
package app.checkout;

import app.contract.OrderDetailView;

import com.adyen.checkout.components.core.action.Action;

/**
 * Dispatches payment result codes to the order view of a {@link OrderPresenter}.
 */

public final class ActionResultHandler {
    public final OrderPresenter holder;

    public ActionResultHandler(OrderPresenter holder) {
        this.holder = holder;
    }

    public final void handleResult(String resultCode, String message, Action action) {
        // Switching on a null resultCode throws NullPointerException, so callers must pass a code;
        // matching is exact and case-sensitive.
        switch (resultCode) {
            case "Cancelled": {
                OrderDetailView view = holder.view;
                if (view != null) {
                    view.hideTrackingInfo();
                }
                if (view != null) {
                    view.showOrderLoading();
                }
                if (view != null) {
                    view.hideCancelPrompt();
                }
                break;
            }
            case "propagateError":
            case "Error":
                holder.showError(message);
                break;
            // Differs from the Cancelled case only in its first call, which is showOrderInvoice
            // instead of hideTrackingInfo.
            case "Refused": {
                OrderDetailView view = holder.view;
                if (view != null) {
                    view.showOrderInvoice();
                }
                if (view != null) {
                    view.showOrderLoading();
                }
                if (view != null) {
                    view.hideCancelPrompt();
                }
                break;
            }
            // A non-null action goes to the view and ends the case; the message is shown only when
            // the action is null or no view is attached.
            case "threeDSError": {
                if (action != null) {
                    boolean handled = false;
                    OrderDetailView actionView = holder.view;
                    if (actionView != null) {
                        actionView.handleAction(action);
                        handled = true;
                    }
                    if (handled) {
                        break;
                    }
                }
                OrderDetailView view = holder.view;
                if (view != null) {
                    view.showOrderMessage(message);
                }
                break;
            }
        }
    }
}
