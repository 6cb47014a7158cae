/*
 * Returns the result of one of seven no-argument getMessageVersion calls selected by the index
 * fixed at construction. Any other index returns the static u_2.b without calling
 * getMessageVersion.
 */
package app.providers;

import json.u_2;

public final class ResultSupplier implements ne.a_2 {
    public final int index;

    public ResultSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return getMessageVersion.J();
            case 1:
                return getMessageVersion.G();
            case 2:
                return getMessageVersion.i();
            case 3:
                return getMessageVersion.v0();
            case 4:
                return getMessageVersion.y();
            case 5:
                return getMessageVersion.W1();
            case 6:
                return getMessageVersion.S();
            // This branch covers index 7 and above as well as negative indexes. The returned value
            // is u_2.b, and the read of qf.j_2.a does not change it.
            default:
                qf.j_2 instance = qf.j_2.a;
                return u_2.b;
        }
    }
}
