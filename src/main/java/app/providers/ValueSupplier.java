/*
 * Runs one of five no-argument getMessageVersion calls chosen by the fixed index. Indexes 0 to 3
 * each have their own method, and every other value falls to H, which ConfigSupplier also calls
 * for index 4.
 */
package app.providers;

public final class ValueSupplier implements ne.a_2 {
    public final int index;

    public ValueSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return getMessageVersion.N();
            case 1:
                return getMessageVersion.J0();
            case 2:
                return getMessageVersion.T0();
            case 3:
                return getMessageVersion.Q0();
            default:
                return getMessageVersion.H();
        }
    }
}
