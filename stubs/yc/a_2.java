// Stand-in for RxJava 2's io.reactivex.plugins.RxJavaPlugins under its R8 name: b() is onError.
package yc;

import io.reactivex.plugins.RxJavaPlugins;

public final class a_2 {
    private a_2() {
    }

    public static void b(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
