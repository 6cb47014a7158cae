/*
 * Maps stream values in one of two ways chosen by mode: mode 0 turns an AuthToken into a feed
 * request carrying a Bearer header, and any other mode stamps each item of a full-list category
 * feed with that feed's id. VideoFeedSource uses mode 1 on the news it fetches.
 */
package app.feeds;

import functions.Consumer2;
import callbacks.Callbacks;
import app.scheduling.Schedulers;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;

public final class AuthorizedFeedMapper implements Consumer2 {
    public final int mode;
    public final NewsRepository repository;

    public AuthorizedFeedMapper(NewsRepository repository, int mode) {
        this.mode = mode;
        this.repository = repository;
    }

    @Override
    public final Object apply(Object o) {
        final int mode = this.mode;
        final NewsRepository repo = this.repository;
        // Mode 0 builds the header from the token, so an access token "abc" gives "Bearer abc",
        // and wraps a FeedSource keyed by repo.latestContentKey in Callbacks, applying p and l
        // before returning it.
        switch (mode) {
            case 0: {
                final AuthToken authToken = (AuthToken) o;
                final String authorization = "Bearer " + authToken.getAccessToken();
                final FeedSource source =
                        new FeedSource(repo, repo.latestContentKey, authorization, 1);
                final io.reactivex.l_2 observable = new Callbacks<>(source);
                observable.p(Schedulers.background).l(Schedulers.main);
                return observable;
            }
            default: {
                // Any non-zero mode expects a NewsCategoryFullListFeed, and another type throws
                // ClassCastException; a null feed, or a feed with a null id, is returned
                // untouched.
                final NewsCategoryFeed feed = (NewsCategoryFullListFeed) o;
                if (feed != null) {
                    final String id = feed.getId();
                    if (id != null) {
                        final List<Item> items = feed.getItems();
                        for (int elementNumber = 0; elementNumber < items.size(); elementNumber++) {
                            items.get(elementNumber).setCategory_id(id);
                        }
                    }
                }
                return feed;
            }
        }
    }
}
