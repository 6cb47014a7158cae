package app.firebase;

import com.google.firebase.analytics.FirebaseAnalytics;
import io.reactivex.exceptions.Exceptions;

/**
 * Small shared functions and holders of the app that R8 merged into one class.
 */
public final class AnalyticsHolder {
    /** The app's FirebaseAnalytics, set at start; events are dropped while it is null. */
    public static FirebaseAnalytics firebaseAnalytics;

    private AnalyticsHolder() {
    }

    /** Rethrows an error that no callback may swallow (a VirtualMachineError, ThreadDeath or LinkageError). */
    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
