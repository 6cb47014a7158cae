/*
 * TournamentCalendarCache subclass whose protected constructor passes a null context upward.
 */
package app.feeds;

import app.cache.TournamentCalendarCache;

public final class ServiceHolder extends TournamentCalendarCache {
    public static TournamentCalendarCache instance2;

    protected ServiceHolder() {
        super(null);
    }
}
