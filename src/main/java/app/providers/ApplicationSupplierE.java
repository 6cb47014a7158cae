/*
 * Chooses one of fourteen getMessageVersion calls on the stored Application using the
 * constructor's index, and runs that call only when invoke is reached. Since both fields are
 * final, each invoke repeats the same call, and this class keeps no cached result.
 */
package app.providers;

import android.app.Application;

public final class ApplicationSupplierE implements ne.a_2 {
    public final Application application;
    public final int index;

    public ApplicationSupplierE(Application application, int i) {
        this.index = i;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Application application = this.application;
        switch (i) {
            case 0:
                return getMessageVersion.F1(application);
            case 1:
                return getMessageVersion.K(application);
            case 2:
                return getMessageVersion.n0(application);
            case 3:
                return getMessageVersion.j1(application);
            case 4:
                return getMessageVersion.E1(application);
            case 5:
                return getMessageVersion.z1(application);
            case 6:
                return getMessageVersion.l(application);
            case 7:
                return getMessageVersion.B0(application);
            case 8:
                return getMessageVersion.a1(application);
            case 9:
                return getMessageVersion.C(application);
            case 10:
                return getMessageVersion.G1(application);
            case 11:
                return getMessageVersion.A(application);
            case 12:
                return getMessageVersion.q1(application);
            // Any index outside 0 to 12 arrives here. For example, 13 and -5 both return
            // getMessageVersion.C0(application).
            default:
                return getMessageVersion.C0(application);
        }
    }
}
