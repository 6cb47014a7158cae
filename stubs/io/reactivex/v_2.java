// Stand-in for RxJava 2's io.reactivex.SingleSource under its R8 name: a() is subscribe.
package io.reactivex;

public interface v_2<T> {
    void a(t_2<? super T> observer);
}
