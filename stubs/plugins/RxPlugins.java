// Stand-in for RxJava 2's io.reactivex.plugins.RxJavaPlugins under the name the app imports.
package plugins;

import io.reactivex.plugins.RxJavaPlugins;

public final class RxPlugins {
    private RxPlugins() {
    }

    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
