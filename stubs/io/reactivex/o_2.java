// Stand-in for RxJava 2's io.reactivex.ObservableSource under its R8 name. No member is called;
// the app casts flatMap mapper results to it, and every l_2 is one.
package io.reactivex;

public interface o_2<T> extends ObservableSource<T> {
}
