// Stand-in for RxJava 2's io.reactivex.subjects.Subject under the name the app gives it (also
// imported as reactive.Subject and events.Subject, and used without import in app.auth). Real
// subjects are final, so it wraps one: new Subject() is a PublishSubject; ud.a_2 (BehaviorSubject)
// and ud.b_2 (PublishSubject) are its R8-named subclasses. It is an l_2 Observable and a p_2
// Observer: b() is onNext, a() is onSubscribe, s() is hasObservers; emitError() is onNext of an
// error key; post() is onNext too.
package app.subjects;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.l_2;
import io.reactivex.p_2;
import io.reactivex.subjects.PublishSubject;

public class Subject<T> extends l_2<T> implements p_2<T> {
    private final io.reactivex.subjects.Subject<T> subject;

    public Subject() {
        this(PublishSubject.create());
    }

    protected Subject(io.reactivex.subjects.Subject<T> subject) {
        this.subject = subject;
    }

    @Override
    public void a(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void b(T value) {
        subject.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        subject.onError(error);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }

    public boolean hasObservers() {
        return subject.hasObservers();
    }

    public boolean s() {
        return hasObservers();
    }

    /** post() is one more name for onNext (the sign-in flow's status subjects). */
    public void post(T value) {
        b(value);
    }

    public void emitError(T key) {
        b(key);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }
}
