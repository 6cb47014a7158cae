/*
 * Extends TimedThrottle with the news cache keys, per-category maps of feeds, page bounds and
 * three lock objects. The constructor only creates empty maps, and every field is public, so
 * callers fill the maps and use the locks directly.
 */
package app.cache;

import android.content.Context;

import java.util.HashMap;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;

import subjects.CartSubject;

/**
 * Throttle for news resources, holding the news cache keys and feeds by category.
 */
public class NewsCache extends TimedThrottle {
    /**
     * Each String key holds a subject wrapping that category's full list feed. The map starts
     * empty with an initial capacity of 0.
     */
    public final HashMap<String, CartSubject<NewsCategoryFullListFeed>> fullListFeedsByCategory;
    public final HashMap<String, NewsCategoryFeed> feedsByCategory;
    public final String fullContentKey = "full_content";
    public final String latestContentKey = "latest_content";
    public final String newsContentKey = "news_content";
    /**
     * lastPage copies firstPage at construction, so both start at 1 until a caller changes them.
     */
    public Integer firstPage = 1;
    public Integer lastPage = firstPage;
    public final Object acquireLock2 = new Object();
    public final Object seenLock2 = new Object();
    public final Object listLock = new Object();

    public NewsCache(Context context) {
        super(context);

        new HashMap<>(0);
        fullListFeedsByCategory = new HashMap<>(0);
        feedsByCategory = new HashMap<>(0);
    }
}
