/*
 * Runs one of four no-argument getMessageVersion calls chosen by the fixed index, or returns a
 * static field for other indexes.
 */
package app.providers;

public final class MessageVersionSupplier implements ne.a_2 {
    public final int index;

    public MessageVersionSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return getMessageVersion.T();
            case 1:
                return getMessageVersion.k2();
            case 2:
                return getMessageVersion.j0();
            case 3:
                return getMessageVersion.p1();
            // Indexes outside 0 to 3 return the static qf.p_2.b without calling getMessageVersion.
            default:
                qf.j_2 instance = qf.j_2.a;
                return qf.p_2.b;
        }
    }
}
