// Stand-in for RxJava 2's io.reactivex.subjects.BehaviorSubject under its R8 name: it wraps a real
// BehaviorSubject (that class is final); b() is onNext, s() is hasObservers (see app.subjects.Subject).
// subjects.CartSubject is this class under the app's name.
package ud;

import app.subjects.Subject;
import io.reactivex.subjects.BehaviorSubject;

public class a_2<T> extends Subject<T> {
    public a_2() {
        super(BehaviorSubject.create());
    }
}
