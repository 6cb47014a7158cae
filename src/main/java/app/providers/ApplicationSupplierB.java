/*
 * Holds an Application and an index and, on invoke, forwards the Application to one of eighteen
 * getMessageVersion methods chosen by that index. The choice is fixed at construction, so each
 * instance always makes the same call, and nothing is cached between calls.
 */
package app.providers;

import android.app.Application;

public final class ApplicationSupplierB implements ne.a_2 {
    public final Application application;
    public final int index;

    /**
     * Nothing validates the index here. A value outside 0 to 16 is not an error, because invoke
     * sends it to the default branch.
     */
    public ApplicationSupplierB(Application application, int i) {
        this.index = i;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Application application = this.application;
        switch (i) {
            case 0:
                return getMessageVersion.r(application);
            case 1:
                return getMessageVersion.w1(application);
            case 2:
                return getMessageVersion.o0(application);
            case 3:
                return getMessageVersion.P0(application);
            case 4:
                return getMessageVersion.e1(application);
            case 5:
                return getMessageVersion.w(application);
            case 6:
                return getMessageVersion.V1(application);
            case 7:
                return getMessageVersion.t1(application);
            case 8:
                return getMessageVersion.k1(application);
            case 9:
                return getMessageVersion.B(application);
            // Index 10 calls getMessageVersion.m, which is the same method that
            // ApplicationSupplierC reaches with index 8. Both instances therefore make an
            // identical call on the same Application.
            case 10:
                return getMessageVersion.m(application);
            case 11:
                return getMessageVersion.x(application);
            case 12:
                return getMessageVersion.Z0(application);
            case 13:
                return getMessageVersion.G0(application);
            case 14:
                return getMessageVersion.V0(application);
            case 15:
                return getMessageVersion.X1(application);
            case 16:
                return getMessageVersion.E(application);
            // Any index outside 0 to 16 lands here. For example, 18 and -3 both return whatever b2
            // produces.
            default:
                return getMessageVersion.b2(application);
        }
    }
}
