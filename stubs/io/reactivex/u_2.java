// Stand-in for RxJava 2's io.reactivex.SingleOnSubscribe under its R8 name.
package io.reactivex;

public interface u_2<T> {
    void subscribe(s_2<T> emitter) throws Exception;
}
