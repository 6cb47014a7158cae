// Stand-in for RxJava 2's io.reactivex.SingleEmitter under its R8 name. No member of it is called.
package io.reactivex;

public interface s_2<T> {
}
