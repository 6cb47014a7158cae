/*
 * Stores a news feed under its path alias, skipping feeds that lack a path or an alias.
 */
package app.feeds;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;

public final class NewsFeedSaveTask implements Runnable {

    public final NewsRepository repository;
    public final NewsFeed feed;

    public NewsFeedSaveTask(NewsRepository repository, NewsFeed feed) {
        this.repository = repository;
        this.feed = feed;
    }

    @Override
    public void run() {
        if (this.feed != null && this.feed.getPath() != null && this.feed.getPath().getAlias() != null) {
            String path = this.feed.getPath().getAlias();

            // The alias becomes the row id, so a feed with alias "match-report" replaces whatever
            // row already had id "match-report".
            this.feed.setId(path);

            this.repository.database.newsDao().deleteNewsFeedById(path);
            this.repository.database.newsDao().insertNewsFeed(this.feed);
        }
    }
}
