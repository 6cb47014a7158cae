// Stand-in for RxJava 2's io.reactivex.disposables.Disposable under its R8 name. The app uses it
// only as the parameter of Observer.onSubscribe overrides (p_2.a), which take the real Disposable,
// so those declarations name io.reactivex.disposables.Disposable; this type is a real Disposable.
package gc;

import io.reactivex.disposables.Disposable;

public interface c extends Disposable {
}
