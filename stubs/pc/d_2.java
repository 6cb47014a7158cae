// Stand-in for RxJava 2's ObservableCreate (io.reactivex.internal.operators.observable), i.e.
// Observable.create(source), under its R8 name. a_2 is its emitter type (CreateEmitter, an m_2:
// a = onComplete, b = onNext, c = onError, e = isDisposed). The app also types that emitter as
// callbacks.Callbacks.Emitter/Callback/CallbackEmitter, rxoperators.CreatedObservable.Emitter and
// app.emit.CreateSource.SourceEmitter/Callback and hands them to each other's parameters, so a_2
// is an interface in their line (see callbacks.Callbacks), and CreateEmitter, the emitter every
// d_2 hands out, wraps the real emitter and implements them all.
// callbacks.Callbacks, rxoperators.CreatedObservable and app.emit.CreateSource are this class
// under the app's names.
package pc;

import app.emit.CreateSource;
import callbacks.Callbacks;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.l_2;
import io.reactivex.m_2;

public class d_2<T> extends l_2<T> {
    private final Observable<T> upstream;

    public d_2(ObservableOnSubscribe<T> source) {
        upstream = Observable.create(emitter -> source.subscribe(new CreateEmitter<>(emitter)));
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        upstream.subscribe(observer);
    }

    public interface a_2<T> extends m_2<T> {
    }

    public static final class CreateEmitter<T> implements Callbacks.CallbackEmitter<T>, CreateSource.SourceEmitter<T>,
            CreateSource.Callback<T> {
        private final ObservableEmitter<T> emitter;

        public CreateEmitter(ObservableEmitter<T> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onNext(T value) {
            emitter.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            emitter.onError(error);
        }

        @Override
        public void onComplete() {
            emitter.onComplete();
        }

        @Override
        public void setDisposable(Disposable d) {
            emitter.setDisposable(d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            emitter.setCancellable(c);
        }

        @Override
        public boolean isDisposed() {
            return emitter.isDisposed();
        }

        @Override
        public ObservableEmitter<T> serialize() {
            return new CreateEmitter<>(emitter.serialize());
        }

        @Override
        public boolean tryOnError(Throwable error) {
            return emitter.tryOnError(error);
        }
    }
}
