// Stand-in for RxJava 2's io.reactivex.functions.Function under its R8 name: apply() keeps its
// name. It is a real Function.
package ic;

import io.reactivex.functions.Function;

public interface e<T, R> extends Function<T, R> {
}
