/*
 * Defers a getMessageVersion call that takes the stored Application until invoke runs, with the
 * constructor's index choosing which of eighteen methods is called. Neither field can change after
 * construction. Each invoke on one instance therefore repeats the same call with the same
 * Application, and nothing is cached between calls.
 */
package app.providers;

import android.app.Application;

public final class ApplicationSupplierA implements ne.a_2 {
    public final Application application;
    public final int index;

    /**
     * The arguments come in the order Application, then index. Nothing checks the index, so any
     * int is accepted and an out-of-range value only affects which branch invoke takes.
     */
    public ApplicationSupplierA(Application application, int i) {
        this.index = i;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Application application = this.application;
        switch (i) {
            case 0:
                return getMessageVersion.O0(application);
            case 1:
                return getMessageVersion.m2(application);
            case 2:
                return getMessageVersion.h1(application);
            case 3:
                return getMessageVersion.N1(application);
            case 4:
                return getMessageVersion.W0(application);
            case 5:
                return getMessageVersion.M(application);
            case 6:
                return getMessageVersion.x1(application);
            case 7:
                return getMessageVersion.u0(application);
            case 8:
                return getMessageVersion.K0(application);
            case 9:
                return getMessageVersion.n1(application);
            case 10:
                return getMessageVersion.D(application);
            case 11:
                return getMessageVersion.C1(application);
            case 12:
                return getMessageVersion.v(application);
            case 13:
                return getMessageVersion.H1(application);
            case 14:
                return getMessageVersion.b0(application);
            case 15:
                return getMessageVersion.S1(application);
            case 16:
                return getMessageVersion.L1(application);
            // This branch catches every index outside 0 to 16, including negatives. For example,
            // 17, 99 and -1 all end up calling z0.
            default:
                return getMessageVersion.z0(application);
        }
    }
}
