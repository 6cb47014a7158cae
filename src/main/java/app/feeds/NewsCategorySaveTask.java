/*
 * Runnable that swaps the stored full-list feed for one category: it calls deleteFullListFeedById
 * with categoryId, then insertFullListFeed with the feed. Unlike the match and commentary save
 * tasks, it does not set the id on the feed.
 */
package app.feeds;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;

public final class NewsCategorySaveTask implements Runnable {

    public final NewsRepository owner;
    public final NewsCategoryFullListFeed feed;
    public final String categoryId;

    public NewsCategorySaveTask(NewsRepository owner, String categoryId, NewsCategoryFullListFeed feed) {
        this.owner = owner;
        this.categoryId = categoryId;
        this.feed = feed;
    }

    @Override
    public void run() {
        this.owner.database.newsDao().deleteFullListFeedById(categoryId);
        this.owner.database.newsDao().insertFullListFeed(feed);

    }
}
