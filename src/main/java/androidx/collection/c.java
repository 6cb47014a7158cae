package androidx.collection;

import android.util.Log;

/**
 * Small functions of the app that R8 merged into this class.
 */
public final class c implements io.reactivex.functions.Consumer<Throwable> {
    /** As an error consumer (the fixtures list's load): the error is printed and dropped. */
    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
    }

    /** Logs prefix followed by value (name says what value is). */
    public static void k(String prefix, String value, String name) {
        Log.e("CC Analytics", prefix + name + ": " + value);
    }

    /** Joins the five parts in order (the day range query of DateRangeQueries). */
    public static String f(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
