// Stand-in for RxJava 2's io.reactivex.functions.Consumer under the name the app imports (the R8
// name functions.d_2 points here too).
package functions;

import io.reactivex.functions.Consumer;

public interface ConsumerCallback<T> extends Consumer<T> {
}
