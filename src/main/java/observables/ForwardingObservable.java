package observables;

/**
 * Empty final upstream observable whose input and output element types are the same.
 */
public final class ForwardingObservable<T> extends UpstreamObservable<T, T> {

}
