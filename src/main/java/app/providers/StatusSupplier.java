/*
 * Picks one of four no-argument getMessageVersion calls by the constructor's index and runs it on
 * invoke. Any other index returns the static json s_2.b instead.
 */
package app.providers;

import json.s_2;

public final class StatusSupplier implements ne.a_2 {
    public final int index;

    public StatusSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return getMessageVersion.K1();
            case 1:
                return getMessageVersion.e0();
            case 2:
                return getMessageVersion.r0();
            case 3:
                return getMessageVersion.M0();
            // For example, index 4 or -1 returns s_2.b without calling getMessageVersion.
            default:
                qf.j_2 instance = qf.j_2.a;
                return s_2.b;
        }
    }
}
