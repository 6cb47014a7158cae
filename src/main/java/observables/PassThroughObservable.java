package observables;

/**
 * Empty final upstream observable that keeps one element type for input and output.
 */
public final class PassThroughObservable<T> extends UpstreamObservable<T, T> {

}
