// Stand-in for RxJava 2's io.reactivex.Observable under its R8 name. It is a real Observable.
// Members: p() is subscribeOn, l() and m() are observeOn, c() is subscribe (an Observer, or the
// onNext and onError Consumers), i(mapper, delayErrors) is flatMap, static k() is just.
// Chosen from all call sites (R8 gave overloads of one method one name):
// - h() is distinctUntilChanged: h(BiPredicate) compares old and new values (AuthTokenManager:
//   "old.getAccessToken() == new.getAccessToken()"), so h(Function) is the keySelector overload;
//   every h(Function) caller keeps the element type (CartRepository's Observable<ShoppingCart>).
// - g(long, TimeUnit) is delay: NewsContentRenderer appends every view of the concatenated
//   stream after it and then observes on the main thread again; debounce would drop views.
// - static e() and f() take an Iterable of sources and sort before g, so they are of the concat
//   family: e() is concat, f() is concatDelayError ("stored match first, then the remote
//   refresh"; views in content, footer, image order). Their lists hold raw l_2 values, so the
//   element type is raw.
package io.reactivex;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.concurrent.TimeUnit;
import pc.j0_2;
import pc.y_2;

public abstract class l_2<T> extends Observable<T> implements o_2<T> {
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

    public final Disposable c(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError);
    }

    /** n() is subscribe() with no callbacks (the quiz and line-up presenters start a stream by it). */
    public final Disposable n() {
        return subscribe();
    }

    public final <R> l_2<R> i(Function<? super T, ? extends ObservableSource<? extends R>> mapper, boolean delayErrors) {
        return wrapSource(flatMap(mapper, delayErrors));
    }

    public final l_2<T> h(BiPredicate<? super T, ? super T> comparer) {
        return wrapSource(distinctUntilChanged(comparer));
    }

    public final <K> l_2<T> h(Function<? super T, K> keySelector) {
        return wrapSource(distinctUntilChanged(keySelector));
    }

    public final l_2<T> g(long delay, TimeUnit unit) {
        return wrapSource(delay(delay, unit));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> l_2<T> e(Iterable<? extends ObservableSource> sources) {
        return wrapSource(concat((Iterable<? extends ObservableSource<? extends T>>) sources));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> l_2<T> f(Iterable<? extends ObservableSource> sources) {
        return wrapSource(concatDelayError((Iterable<? extends ObservableSource<? extends T>>) sources));
    }

    public static <T> l_2<T> k(T item) {
        return wrapSource(just(item));
    }

    /** A real ObservableSource as an l_2. */
    public static <T> l_2<T> wrapSource(ObservableSource<T> source) {
        if (source instanceof l_2) {
            return (l_2<T>) source;
        }
        return new l_2<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }
}
