package observables;

import reactive.BaseObservable;

/**
 * Abstract base for observables that take upstream type T and emit U.
 */
public abstract class UpstreamObservable<T, U> extends BaseObservable<U> {
}
