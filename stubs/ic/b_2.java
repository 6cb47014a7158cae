// Stand-in for RxJava 2's io.reactivex.functions.BiPredicate under its R8 name: c() is test. It is
// a real BiPredicate.
package ic;

import io.reactivex.functions.BiPredicate;

public interface b_2<T1, T2> extends BiPredicate<T1, T2> {
    boolean c(T1 first, T2 second) throws Exception;

    @Override
    default boolean test(T1 first, T2 second) throws Exception {
        return c(first, second);
    }
}
