/*
 * Returns one of four no-argument getMessageVersion results chosen by the fixed index. Any other
 * index returns the static qf.m_2.a instead.
 */
package app.providers;

public final class VersionSupplier implements ne.a_2 {
    public final int index;

    public VersionSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return getMessageVersion.m0();
            case 1:
                return getMessageVersion.z();
            case 2:
                return getMessageVersion.T1();
            case 3:
                return getMessageVersion.i1();
            // For example, index 4 or 10 skips getMessageVersion and returns qf.m_2.a.
            default:
                qf.j_2 instance = qf.j_2.a;
                return qf.m_2.a;
        }
    }
}
