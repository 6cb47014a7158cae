package app.contract;

/**
 * The order-complete dialog's done button reports through this that the order is finished.
 */
public interface OnDoneListener {
    void onDone();
}
