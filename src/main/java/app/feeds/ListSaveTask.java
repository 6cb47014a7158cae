/*
 * Replaces the stored category feeds with the given list: every row is deleted before the items
 * are inserted, so rows absent from the list are not kept.
 */
package app.feeds;

import java.util.List;

public final class ListSaveTask implements Runnable {

    public final NewsRepository repository;
    public final List items;

    public ListSaveTask(NewsRepository repository, List items) {
        this.repository = repository;
        this.items = items;
    }

    @Override
    public void run() {
        this.repository.database.newsDao().deleteAllCategoryFeeds();
        this.repository.database.newsDao().insertCategoryFeeds(this.items);
    }
}
