/*
 * Defers a getMessageVersion call on the held Application until invoke, choosing among sixteen
 * methods by the index passed at construction. The index and Application never change, so every
 * invoke on one instance repeats the same call, and no result is stored between calls.
 */
package app.providers;

import android.app.Application;

public final class ApplicationSupplierD implements ne.a_2 {
    public final Application application;
    public final int index;

    /**
     * The index is not bounded. Values past 14 or below 0 are accepted and resolved by the default
     * branch in invoke.
     */
    public ApplicationSupplierD(Application application, int i) {
        this.index = i;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Application application = this.application;
        switch (i) {
            case 0:
                return getMessageVersion.o1(application);
            case 1:
                return getMessageVersion.A1(application);
            case 2:
                return getMessageVersion.d(application);
            case 3:
                return getMessageVersion.U0(application);
            case 4:
                return getMessageVersion.N0(application);
            case 5:
                return getMessageVersion.k0(application);
            case 6:
                return getMessageVersion.S0(application);
            case 7:
                return getMessageVersion.E0(application);
            case 8:
                return getMessageVersion.Y1(application);
            case 9:
                return getMessageVersion.d2(application);
            case 10:
                return getMessageVersion.t0(application);
            case 11:
                return getMessageVersion.h0(application);
            case 12:
                return getMessageVersion.P(application);
            case 13:
                return getMessageVersion.r1(application);
            case 14:
                return getMessageVersion.L(application);
            // This branch takes index 15 and every index outside 0 to 14. For example, 15, 40 and
            // -2 all call x0.
            default:
                return getMessageVersion.x0(application);
        }
    }
}
