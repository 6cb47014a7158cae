// Stand-in for RxJava 2's ObservableCreate under another name the app gives it: it is
// callbacks.Callbacks (pc.d_2). Its Emitter is one of the app's names for the emitter, a
// pc.d_2.a_2 (a = onComplete, b = onNext, c = onError, e = isDisposed); see callbacks.Callbacks.
package rxoperators;

import callbacks.Callbacks;
import io.reactivex.ObservableOnSubscribe;
import pc.d_2;

public class CreatedObservable<T> extends Callbacks<T> {
    public CreatedObservable(ObservableOnSubscribe<T> source) {
        super(source);
    }

    public interface Emitter<T> extends d_2.a_2<T> {
    }
}
