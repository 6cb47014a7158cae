package app.customization.input;

/**
 * Listener of a quantity selector: ProductQuantitySelector reports the new quantity after a tap,
 * the cart's QuantityChangeListener steps the quantity itself. Each step is optional.
 */
public interface QuantityListener {
    default void onQuantityChanged(int quantity) {
    }

    default void onIncrement() {
    }

    default void onDecrement() {
    }
}
