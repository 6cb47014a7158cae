/*
 * Empty final observable that extends BaseObservable directly, with no upstream type.
 */
package observables;

import reactive.BaseObservable;

public final class DirectObservable<T> extends BaseObservable<T> {

}
