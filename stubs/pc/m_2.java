// Stand-in for RxJava 2's ObservableError (io.reactivex.internal.operators.observable) under its R8 name;
// it hands on to Observable.error(Callable).
package pc;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.l_2;
import java.util.concurrent.Callable;

public final class m_2<T> extends l_2<T> {
    private final Observable<T> upstream;

    public m_2(Callable<? extends Throwable> errorSupplier) {
        upstream = Observable.error(errorSupplier);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        upstream.subscribe(observer);
    }
}
