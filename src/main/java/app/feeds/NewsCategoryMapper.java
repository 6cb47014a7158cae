/*
 * Maps news category data by mode: mode 0 records a full-list feed's hash code in the repository's
 * firstPage and passes the feed on, while other modes stamp every item in a list of category feeds
 * with its feed's id.
 */
package app.feeds;

import functions.Consumer2;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;

public final class NewsCategoryMapper implements Consumer2 {
    public final int mode;
    public final NewsRepository repository;

    public NewsCategoryMapper(NewsRepository repository, int mode) {
        this.mode = mode;
        this.repository = repository;
    }

    @Override
    public final Object apply(Object o) {
        switch (mode) {
            case 0: {
                final NewsRepository repo = this.repository;
                final NewsCategoryFeed feed = (NewsCategoryFullListFeed) o;
                final Integer hash = feed.hashCode();
                // firstPage is written under seenLock2, the lock VideoFeedSource holds when it
                // reads the value; that source only fetches after a failed acquire when firstPage
                // is 1, so a hash other than 1 makes such calls end early.
                synchronized (repo.seenLock2) {
                    repo.firstPage = hash;
                    return feed;
                }
            }
            default: {
                // A null list is returned as null, and a feed with a null id keeps its items'
                // category ids; a feed with id "5" and three items sets all three to "5".
                final List<NewsCategoryFeed> newsCategoryFeeds = (List<NewsCategoryFeed>) o;
                if (newsCategoryFeeds != null) {
                    for (int feedNumber = 0; feedNumber < newsCategoryFeeds
                            .size(); feedNumber++) {
                        final NewsCategoryFeed feed = newsCategoryFeeds
                                .get(feedNumber);
                        final String id = feed.getId();
                        if (id != null) {
                            final List<Item> items = feed.getItems();
                            for (int elementNumber = 0; elementNumber < items
                                    .size(); elementNumber++) {
                                items.get(elementNumber)
                                        .setCategory_id(id);
                            }
                        }
                    }
                }
                return newsCategoryFeeds;
            }
        }
    }
}
