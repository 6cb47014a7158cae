// Stand-in for RxJava 2's io.reactivex.functions.Consumer under its R8 name functions.d_2 (as
// ic.d_2): a ConsumerCallback.
package functions;

public interface d_2<T> extends ConsumerCallback<T> {
}
