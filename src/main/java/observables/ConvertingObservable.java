/*
 * Empty final observable whose upstream type T differs from its emitted type R.
 */
package observables;

public final class ConvertingObservable<T, R> extends UpstreamObservable<T, R> {

}
