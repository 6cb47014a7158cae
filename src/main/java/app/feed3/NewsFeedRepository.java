/*
 * Provides one lazily created NewsFeedRepository that wraps the shared NewsRepository and fixes
 * the inherited layout settings for its rows.
 */
package app.feed3;

import android.content.Context;

import app.feeds.NewsRepository;
import layout.LayoutPattern;
import app.league.NewsFeedRowMapper;

public final class NewsFeedRepository extends NewsFeedRowMapper  {
    /**
     * volatile lets a thread that reads this field outside the lock see a fully constructed
     * object.
     */
    public static volatile NewsFeedRepository instance;

    public static NewsFeedRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (NewsFeedRepository.class) {
                if (instance == null) {
                    instance = new NewsFeedRepository(context);
                }
            }
        }

        return instance;
    }





    public final NewsRepository dataProvider;

    public NewsFeedRepository(Context context) {
        dataProvider = NewsRepository.getInstance(context);

        layoutVariant = 4;
        layoutPattern = LayoutPattern.DEFAULT;
    }

}
