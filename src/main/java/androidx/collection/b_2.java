package androidx.collection;

import io.reactivex.ObservableEmitter;

/**
 * Small functions of the app that R8 merged into this class.
 */
public final class b_2 {
    private b_2() {
    }

    /** Ends the emitter with an error carrying message (e.g. "700" when there is no network). */
    public static void g(String message, ObservableEmitter<?> emitter) {
        emitter.onError(new Throwable(message));
    }
}
