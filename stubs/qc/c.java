// Stand-in for RxJava 2's io.reactivex.internal.operators.single.SingleSubscribeOn under its R8
// name, as its one caller builds it: the value (R8 folded SingleJust into it) delivered on the
// scheduler; a() (SingleSource.subscribe) subscribes.
package qc;

import io.reactivex.Single;
import io.reactivex.q_2;
import io.reactivex.r_2;
import io.reactivex.t_2;

public final class c<T> extends r_2<T> {
    private final Single<T> single;

    public c(T value, q_2 scheduler) {
        single = Single.just(value).subscribeOn(scheduler);
    }

    @Override
    protected void b(t_2<? super T> observer) {
        single.subscribe(observer);
    }
}
