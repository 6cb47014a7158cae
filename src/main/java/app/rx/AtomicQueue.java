/*
 * Like AbstractSimpleQueue, but it extends AtomicInteger so that subclasses such as
 * SingleValueQueue keep their state in the inherited int; offer always throws.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicInteger;

import queues.QueueDisposable;

public abstract class AtomicQueue<T> extends AtomicInteger implements QueueDisposable<T> {

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
