// Stand-in for RxJava 2's ObservablePublishClassic (io.reactivex.internal.operators.observable)
// under its R8 name: a() is publishSource().
package pc;

import io.reactivex.ObservableSource;

public interface c0_2<T> {
    ObservableSource<T> a();
}
