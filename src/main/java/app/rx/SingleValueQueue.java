/*
 * Holds at most one value for a downstream observer, with the inherited AtomicInteger state
 * telling whether that value is present. Only mode flag 2 is granted, and granting it moves the
 * state to 8. poll hands the value out once, and only when the state is 16, then moves to 32;
 * clear and dispose also drop the value.
 */
package app.rx;

import io.reactivex.p_2;

// State values: 4 disposed, 8 fused, 16 holding a value, 32 value taken or cleared.
public class SingleValueQueue<T> extends AtomicQueue<T> {

    public final p_2<? super T> downstream;

    public T value;

    public SingleValueQueue(p_2<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void clear() {
        lazySet(32);
        value = null;
    }

    @Override
    public final int requestFusionMode(int mode) {
        if ((mode & 2) != 0) {
            lazySet(8);
            return 2;
        }
        return 0;
    }

    @Override
    public final void dispose() {
        set(4);
        value = null;
    }

    @Override
    public final boolean isDisposed() {
        return get() == 4;
    }

    @Override
    public final boolean isEmpty() {
        // Any state other than 16, including 8 right after fusion is granted, counts as empty.
        return get() != 16;
    }

    @Override
    public final T poll() throws Exception {
        if (get() == 16) {
            T v = value;
            value = null;
            lazySet(32);
            return v;
        }
        return null;
    }
}
