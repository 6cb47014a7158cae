package cache;

import io.reactivex.functions.Predicate;
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed;

/**
 * Lets through only the metaconfiguration feeds that carry tournament calendars, so that the league
 * carousel is not emptied by a feed without them.
 */
public final class TournamentCalendarFilter implements Predicate<MetaconfigurationFeed> {
    public static final TournamentCalendarFilter INSTANCE = new TournamentCalendarFilter();

    private TournamentCalendarFilter() {
    }

    @Override
    public boolean test(MetaconfigurationFeed feed) {
        return feed.getTournamentCalendars() != null;
    }
}
