/*
 * Postpones one of fifteen getMessageVersion calls on the stored Application until invoke, picking
 * the call by the constructor's index. Because both fields are final, repeated invokes make the
 * same call each time, and no result is kept.
 */
package app.providers;

import android.app.Application;

public final class ApplicationSupplierC implements ne.a_2 {
    public final Application application;
    public final int index;

    public ApplicationSupplierC(Application application, int i) {
        this.index = i;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Application application = this.application;
        switch (i) {
            case 0:
                return getMessageVersion.e(application);
            case 1:
                return getMessageVersion.j(application);
            case 2:
                return getMessageVersion.l0(application);
            case 3:
                return getMessageVersion.a(application);
            case 4:
                return getMessageVersion.P1(application);
            case 5:
                return getMessageVersion.q0(application);
            case 6:
                return getMessageVersion.D1(application);
            case 7:
                return getMessageVersion.J1(application);
            // Index 8 calls getMessageVersion.m, which ApplicationSupplierB also calls for index
            // 10.
            case 8:
                return getMessageVersion.m(application);
            case 9:
                return getMessageVersion.L0(application);
            case 10:
                return getMessageVersion.g0(application);
            case 11:
                return getMessageVersion.b(application);
            case 12:
                return getMessageVersion.R0(application);
            case 13:
                return getMessageVersion.l1(application);
            // This is the only branch for indexes outside 0 to 13. For example, 14, 20 and -1 all
            // return getMessageVersion.k(application).
            default:
                return getMessageVersion.k(application);
        }
    }
}
