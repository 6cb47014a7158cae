/*
 * On invoke, returns the result of one of six no-argument getMessageVersion calls chosen by the
 * constructor's index, or a static field for any other index.
 */
package app.providers;

public final class ListSupplier implements ne.a_2 {
    public final int index;

    public ListSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return getMessageVersion.O1();
            case 1:
                return getMessageVersion.H0();
            case 2:
                return getMessageVersion.a0();
            case 3:
                return getMessageVersion.m1();
            case 4:
                return getMessageVersion.g2();
            case 5:
                return getMessageVersion.o();
            // For index 6 and beyond, and for negatives, getMessageVersion is not called at all.
            // The value returned is the static qf.d_2.b, not the local read of qf.j_2.a.
            default:
                qf.j_2 instance = qf.j_2.a;
                return qf.d_2.b;
        }
    }
}
