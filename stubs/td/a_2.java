// Stand-in for RxJava 2's io.reactivex.schedulers.Schedulers under its R8 name: field b is
// COMPUTATION, c is IO.
package td;

import io.reactivex.q_2;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    public static final q_2 b = new q_2(Schedulers.computation());
    public static final q_2 c = new q_2(Schedulers.io());

    private a_2() {
    }
}
