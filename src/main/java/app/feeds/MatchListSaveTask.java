package app.feeds;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed;

/**
 * Saves a match-list feed for one date. It sets the date on the feed, deletes that date's rows
 * through matchListDao, then inserts the feed, so the inserted record carries the date that was
 * just cleared.
 */
public final class MatchListSaveTask implements Runnable {
    public final MatchListRepository repository;
    public final MatchListFeed feed;
    public final String date;

    @Override
    public final void run() {
        this.feed.setMatchList_date(this.date);
        this.repository.database.matchListDao().deleteByDate(this.date);
        this.repository.database.matchListDao().insert(this.feed);
    }

    public MatchListSaveTask(MatchListRepository repository, MatchListFeed feed, String date) {
        this.repository = repository;
        this.feed = feed;
        this.date = date;
    }
}
