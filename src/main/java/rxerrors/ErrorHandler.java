package rxerrors;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.QueueOverflowException;
import io.reactivex.exceptions.UndeliverableException;

public final class ErrorHandler {
    /**
     * Report an undeliverable exception to the current thread's exception handler.
     * Errors that are not of a known bug type are wrapped first.
     *
     * @param error the undeliverable exception; null is replaced by a NullPointerException
     */
    public static void reportError(Throwable error) {
        // A null error is replaced, so the handler always receives a non-null throwable.
        if (error == null) {
            error = ExceptionHelper.createNullPointerException("onError called with a null Throwable.");
        } else if (!(error instanceof OnErrorNotImplementedException || error instanceof MissingBackpressureException
                || error instanceof QueueOverflowException
                || error instanceof IllegalStateException || error instanceof NullPointerException
                || error instanceof IllegalArgumentException || error instanceof CompositeException)) {
            // The listed types pass through unchanged. Any other type is wrapped in
            // UndeliverableException first.
            error = new UndeliverableException(error);
        }
        error.printStackTrace();
        Thread currentThread = Thread.currentThread();
        // The error is handed to the current thread's handler instead of being thrown. The caller
        // keeps running unless that handler stops it.
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }
}
