// Stand-in for RxJava 2's io.reactivex.subjects.PublishSubject under its R8 name: it wraps a real
// PublishSubject (that class is final); b() is onNext, s() is hasObservers (see app.subjects.Subject).
package ud;

import app.subjects.Subject;
import io.reactivex.subjects.PublishSubject;

public class b_2<T> extends Subject<T> {
    public b_2() {
        super(PublishSubject.create());
    }
}
