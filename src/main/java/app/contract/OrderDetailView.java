/*
 * Order detail screen contract with paired show and hide calls for loading, messages, the cancel
 * prompt and tracking, plus calls that render a CustomerOrder or PaymentDetails.
 */
package app.contract;

import com.adyen.checkout.components.core.action.Action;

import othermedia.retail.apollo.fragment.CustomerOrder;

import app.payment.PaymentDetails;

public interface OrderDetailView {
    /**
     * Takes an Adyen checkout components Action, which ties implementers to that payment library.
     */
    void handleAction(Action action);

    void hideCancelPrompt();

    void hideOrder();

    void hideOrderLoading();

    void hideOrderMessage();

    void hideTrackingInfo();

    void showCancelPrompt();

    void showOrder(CustomerOrder customerOrder);

    void showOrderCancelled();

    void showOrderInvoice();

    /**
     * showOrderItem and showOrderItemDetail both take PaymentDetails, not an order item type.
     */
    void showOrderItem(PaymentDetails paymentDetails);

    void showOrderItemDetail(PaymentDetails paymentDetails);

    void showOrderLoading();

    void showOrderMessage(String str);

    void showOrderNotFound();

    void showOrderReturns();

    void showRefundButton();

    void showRetryOrder();

    void showTrackingInfo();
}
