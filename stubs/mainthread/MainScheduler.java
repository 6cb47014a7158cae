// Stand-in for RxAndroid 2's AndroidSchedulers.mainThread() under the name the app gives it
// (imported from many packages): mainThread(), get(), main() and a() (the R8 name, fc.a_2.a) all
// return the main-thread scheduler.
package mainthread;

import io.reactivex.q_2;

public final class MainScheduler {
    private static final q_2 MAIN = fc.a_2.a();

    private MainScheduler() {
    }

    public static q_2 mainThread() {
        return MAIN;
    }

    public static q_2 get() {
        return MAIN;
    }

    public static q_2 main() {
        return MAIN;
    }

    public static q_2 a() {
        return MAIN;
    }
}
