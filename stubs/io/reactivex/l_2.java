// Stand-in for RxJava 2's io.reactivex.Observable under its R8 name: p() is subscribeOn, l() and
// m() are observeOn, c() is subscribe. It is a real Observable.
package io.reactivex;

import pc.j0_2;
import pc.y_2;

public abstract class l_2<T> extends Observable<T> {
    public final j0_2<T> p(Scheduler scheduler) {
        return new j0_2<>(this, scheduler);
    }

    public final y_2<T> l(Scheduler scheduler) {
        return new y_2<>(this, scheduler);
    }

    public final y_2<T> m(Scheduler scheduler) {
        return new y_2<>(this, scheduler);
    }

    public final void c(Observer<? super T> observer) {
        subscribe(observer);
    }
}
