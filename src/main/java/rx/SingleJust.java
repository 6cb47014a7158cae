package rx;

import androidx.paging.RemoteMediator;

import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.r_2;
import io.reactivex.t_2;

/**
 * Represents a source consisting of a single value.
 *
 * @param <T> the value type
 */
public final class SingleJust<T> extends r_2<T> {
    public final T value;

    /**
     * Constructs a SingleJust instance with the given value.
     *
     * @param value the value to signal
     */

    public SingleJust(RemoteMediator.InitializeAction value) {
        this.value = (T) value;
    }

    @Override
    public final void b(t_2<? super T> s) {
        // The subscriber gets a no-op disposable first and then the value, synchronously.
        // Disposing cannot stop the delivery.
        s.a(EmptyDisposable.INSTANCE);
        s.onSuccess(value);
    }

}
