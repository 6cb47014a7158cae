// Stand-in for RxJava 2's io.reactivex.internal.fuseable.QueueDisposable under the name the app
// imports, with the members the app's queues and fuseable observers implement and call;
// requestFusionMode is the name they give QueueFuseable.requestFusion.
package queues;

import io.reactivex.disposables.Disposable;

public interface QueueDisposable<T> extends Disposable {
    int requestFusionMode(int mode);

    boolean offer(T value);

    T poll() throws Exception;

    boolean isEmpty();

    void clear();
}
