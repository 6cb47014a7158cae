// Stand-in for Play services' com.google.android.gms.tasks.Task (Central serves play-services-tasks,
// but its tasks report to listeners later, through the main thread): a task that has already
// finished, with a result or an exception. Members: addOnCompleteListener (calls the listener at
// once), isSuccessful, getResult, getResult(exceptionType) (throws the exception if it is of that
// type, else wraps it in a RuntimeException), getException.
package com.google.android.gms.tasks;

public final class Task<T> {
    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> done(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> failed(Exception exception) {
        return new Task<>(null, exception);
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        if (exception == null) return result;
        if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
        throw new RuntimeException(exception);
    }

    public Exception getException() {
        return exception;
    }
}
