/*
 * Holds one value in an AtomicReference and treats a null reference as disposed. dispose swaps the
 * value for null with getAndSet, so among concurrent callers only the one that receives the
 * non-null value passes it to disposeValue, at most once.
 */
package app.pelvelor;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ReferenceDisposable<T>
        extends AtomicReference<T>
        implements Disposable {

    ReferenceDisposable(T value) {
        super(value);
    }

    public abstract void disposeValue(T value);

    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            T value = getAndSet(null);
            if (value != null) {
                disposeValue(value);
            }
        }
    }
}
