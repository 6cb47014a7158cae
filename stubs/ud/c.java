// Stand-in for RxJava 2's R8-renamed class ud.c. By package and name order it follows
// BehaviorSubject (ud.a_2) and PublishSubject (ud.b_2), but its only use (AuthTokenManager) types
// an ObservableReplay (pc.f0_2) with it and hands it to ObservableRefCount (pc.d0_2), so it is
// taken as io.reactivex.observables.ConnectableObservable.
package ud;

import io.reactivex.observables.ConnectableObservable;

public abstract class c<T> extends ConnectableObservable<T> {
}
