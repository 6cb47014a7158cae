// Stand-in for RxJava 2's ObservableEmpty (io.reactivex.internal.operators.observable) under its
// R8 name: field a is INSTANCE (Observable.empty()).
package pc;

import io.reactivex.Observer;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class l_2 extends io.reactivex.l_2<Object> {
    public static final io.reactivex.l_2 a = new l_2();

    private l_2() {
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        EmptyDisposable.complete(observer);
    }
}
