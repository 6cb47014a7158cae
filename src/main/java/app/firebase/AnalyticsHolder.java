package app.firebase;

import io.reactivex.exceptions.Exceptions;

/**
 * Small shared functions and holders of the app that R8 merged into one class.
 */
public final class AnalyticsHolder {
    private AnalyticsHolder() {
    }

    /** Rethrows an error that no callback may swallow (a VirtualMachineError, ThreadDeath or LinkageError). */
    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
