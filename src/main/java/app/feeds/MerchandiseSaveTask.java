package app.feeds;

import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed;

/**
 * Keeps one stored merchandise feed. It sets the feed's id to "0", deletes every stored feed
 * through merchandiseFeedDao, then inserts this one, so every saved feed has the same id.
 */
public final class MerchandiseSaveTask implements Runnable {
    public final MerchandiseRepository repository;
    public final MerchandiseFeed feed;

    @Override
    public final void run() {
        this.feed.setId("0");
        this.repository.database.merchandiseFeedDao().deleteAll();
        this.repository.database.merchandiseFeedDao().insert(this.feed);
    }

    public MerchandiseSaveTask(MerchandiseRepository repository, MerchandiseFeed feed) {
        this.repository = repository;
        this.feed = feed;
    }
}
