package app.pelvelor;

import io.reactivex.disposables.Disposable;

/**
 * A group that disposables can be taken out of.
 */
public interface DisposableGroup {
    boolean remove(Disposable disposable);
}
