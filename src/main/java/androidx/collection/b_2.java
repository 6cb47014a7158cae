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

    /** Debug log of a label followed by a count (e.g. a list's size), under tag. */
    public static void f(String label, int count, String tag) {
        android.util.Log.d(tag, label + count);
    }

    /** A new random id for a list row (the argument is the null-check label R8 left behind). */
    public static String b(String label) {
        return java.util.UUID.randomUUID().toString();
    }
}
