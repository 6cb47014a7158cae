/*
 * Base for QueueDisposable types that are only read from: offer is final and always throws
 * UnsupportedOperationException.
 */
package app.rx;

import queues.QueueDisposable;

public abstract class AbstractSimpleQueue<T> implements QueueDisposable<T> {

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
