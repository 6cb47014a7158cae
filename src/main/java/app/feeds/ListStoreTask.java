/*
 * Replaces the stored timeline with one list by calling deleteAll and then insertAll with that
 * list on the repository's eventTimelineFeedDao.
 */
package app.feeds;

import java.util.List;

public final class ListStoreTask implements Runnable {
    public final ClubFeedRepository repository;
    public final List list;

    @Override
    public final void run() {
        this.repository.database.eventTimelineFeedDao().deleteAll();
        this.repository.database.eventTimelineFeedDao().insertAll(this.list);
    }

    public ListStoreTask(ClubFeedRepository repository, List list) {
        this.repository = repository;
        this.list = list;
    }
}
