// Stand-in for RxJava 2's io.reactivex.subjects.BehaviorSubject under the name the app gives it
// (imported from several packages, ud.CartSubject among them): it is ud.a_2, with emit() as one
// more name for onNext.
package subjects;

public class CartSubject<T> extends ud.a_2<T> {
    public void emit(T value) {
        b(value);
    }
}
