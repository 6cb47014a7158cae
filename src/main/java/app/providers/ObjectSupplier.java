/*
 * Defers a call chosen by the constructor's index on a value stored as Object. For indexes 0 to
 * 13, that value is cast to Application and passed to one of fourteen getMessageVersion methods.
 * Every other index treats it as a q0_2 and builds the argument for s0_2.c. Because the cast
 * depends on the index, the caller must pair each index with an object of the matching type.
 */
package app.providers;

import af.s0_2;

import android.app.Application;

import java.util.ArrayList;

import pf.q0_2;
import pf.x_2;

public final class ObjectSupplier implements ne.a_2 {
    public final int index;
    /**
     * The value is typed Object so that one class can serve both argument kinds. A mismatched
     * pairing, such as index 2 with a q0_2, fails with ClassCastException only when invoke runs.
     */
    public final Object value;

    public ObjectSupplier(Object obj, int i) {
        this.index = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Object obj = this.value;
        switch (i) {
            case 0:
                return getMessageVersion.X((Application) obj);
            case 1:
                return getMessageVersion.s((Application) obj);
            case 2:
                return getMessageVersion.p((Application) obj);
            case 3:
                return getMessageVersion.M1((Application) obj);
            case 4:
                return getMessageVersion.F((Application) obj);
            case 5:
                return getMessageVersion.i0((Application) obj);
            case 6:
                return getMessageVersion.c0((Application) obj);
            case 7:
                return getMessageVersion.R1((Application) obj);
            case 8:
                return getMessageVersion.c1((Application) obj);
            case 9:
                return getMessageVersion.s1((Application) obj);
            case 10:
                return getMessageVersion.g1((Application) obj);
            case 11:
                return getMessageVersion.f0((Application) obj);
            case 12:
                return getMessageVersion.w0((Application) obj);
            case 13:
                return getMessageVersion.D0((Application) obj);
            // When the q0_2's field b is null, s0_2.c receives null. Otherwise b() is called on it
            // first, and then s0_2.c receives a new empty ArrayList. The list passed on therefore
            // never holds elements here.
            default:
                x_2 source = ((q0_2) obj).b;
                ArrayList arrayList = null;
                if (source != null) {
                    source.b();
                    arrayList = new ArrayList(0);
                }
                return s0_2.c(arrayList);
        }
    }
}
