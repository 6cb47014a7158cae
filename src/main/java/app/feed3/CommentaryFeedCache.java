/*
 * Holds the shared EventCommentaryCache, created on first use, next to a map from a string key to
 * a CartSubject of commentary feed that starts empty.
 */
package app.feed3;

import android.content.Context;

import java.util.HashMap;

import app.feeds.EventCommentaryCache;
import app.league.TeamStats;
import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;
import subjects.CartSubject;

public final class CommentaryFeedCache extends TeamStats {
    public static CommentaryFeedCache instance;

    public final EventCommentaryCache database;
    public final HashMap<String, CartSubject<EventCommentaryFeed>> commentaryFeeds;
    public final Object lock = new Object();

    /**
     * There is no explicit super call, so TeamStats' no-argument constructor runs before the
     * shared cache is looked up.
     */
    public CommentaryFeedCache(Context context) {
        if (EventCommentaryCache.instance == null) {
            synchronized (EventCommentaryCache.class) {
                if (EventCommentaryCache.instance == null) {
                    EventCommentaryCache.instance = new EventCommentaryCache(context);
                }
            }
        }
        database = EventCommentaryCache.instance;
        commentaryFeeds = new HashMap<>(0);
    }
}
