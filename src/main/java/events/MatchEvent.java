package events;

/**
 * Posted on the event bus at each live-score poll; the match screens and MatchDataLoader refresh on
 * it.
 */
public final class MatchEvent {
}
