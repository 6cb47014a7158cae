/*
 * Defers one of seven no-argument getMessageVersion calls until invoke, selected by the fixed
 * index. Index 4 calls H, the same method that ValueSupplier's default branch calls.
 */
package app.providers;

public final class ConfigSupplier implements ne.a_2 {
    public final int index;

    public ConfigSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return getMessageVersion.Y0();
            case 1:
                return getMessageVersion.Y();
            case 2:
                return getMessageVersion.l2();
            case 3:
                return getMessageVersion.O();
            case 4:
                return getMessageVersion.H();
            case 5:
                return getMessageVersion.A0();
            // Index 6 and every other value outside 0 to 5 return a2.
            default:
                return getMessageVersion.a2();
        }
    }
}
