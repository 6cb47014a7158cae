// Stand-in for RxJava 2's io.reactivex.functions.Function under the name the app imports.
package app.callbacks;

import io.reactivex.functions.Function;

public interface RxFeed2Mapper<T, R> extends Function<T, R> {
}
