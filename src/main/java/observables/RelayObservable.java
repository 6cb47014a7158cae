package observables;

/**
 * Empty final upstream observable typed the same on both sides.
 */
public final class RelayObservable<T> extends UpstreamObservable<T, T> {

}
