/*
 * Selects one of three no-argument getMessageVersion calls by the fixed index and runs it on
 * invoke. Index 0 calls I0, index 1 calls t, and any other value calls i2.
 */
package app.providers;

public final class FlagSupplier implements ne.a_2 {
    public final int index;

    public FlagSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return getMessageVersion.I0();
            case 1:
                return getMessageVersion.t();
            default:
                return getMessageVersion.i2();
        }
    }
}
