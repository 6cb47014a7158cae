// Stand-in for RxJava 2's ObservableFromCallable (Observable.fromCallable) under the name the app
// gives it (app.time's VideoListFragment2, app.videolist's VideoListFragment): the callable's result,
// computed for each subscriber.
package operators;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.l_2;

public final class CallableSource<T> extends l_2<T> {
    private final Callable<? extends T> callable;

    public CallableSource(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.fromCallable(callable).subscribe(observer);
    }
}
