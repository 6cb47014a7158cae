// Stand-in for RxJava 2's ObservableCreate (Observable.create) under the name the app gives it
// (imported from callbacks, app.observables, app.rx, pc, app.source, sources, reactive.create,
// app.rx.create, rxoperators, callable and reactive): it is pc.d_2. Its nested interfaces are the
// app's names for the emitter (ObservableEmitter, R8 m_2); the emitter every Callbacks hands out
// (pc.d_2.CreateEmitter) is all of them. The app hands these names to each other's parameters;
// Java cannot make them one type, so they stand in the order most hand-overs need:
// pc.d_2.a_2 > CreatedObservable.Emitter > Callback > Emitter > CallbackEmitter. Callback carries the names the callers use: next, emit, publish and accept are
// onNext, complete is onComplete, isCancelled is isDisposed.
// defaultAction and noOp are Functions.EMPTY_ACTION (kc.a_2.c), as kc.Callbacks and
// app.functions.Callbacks name it.
package callbacks;

import io.reactivex.ObservableOnSubscribe;
import pc.d_2;
import rxoperators.CreatedObservable;

public class Callbacks<T> extends d_2<T> {
    public static final kc.a_2.a_3 defaultAction = kc.a_2.c;
    public static final kc.a_2.a_3 noOp = kc.a_2.c;

    public Callbacks(ObservableOnSubscribe<T> source) {
        super(source);
    }

    public interface Callback<T> extends CreatedObservable.Emitter<T> {
        default void next(T value) {
            onNext(value);
        }

        default void emit(T value) {
            onNext(value);
        }

        default void publish(T value) {
            onNext(value);
        }

        default void accept(T value) {
            onNext(value);
        }

        default void complete() {
            onComplete();
        }

        default boolean isCancelled() {
            return isDisposed();
        }
    }

    public interface Emitter<T> extends Callback<T> {
    }

    public interface CallbackEmitter<T> extends Emitter<T> {
    }
}
