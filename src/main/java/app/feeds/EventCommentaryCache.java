/*
 * Serves event commentary per key from the database and two network sources, and keeps a merged
 * in-memory list of events for each key. fetchCommentary creates a ud.b_2 and combines a database
 * read with NewsContentSubscriber and FeedSource sources; EventCommentaryObserver forwards each
 * non-null feed into the ud.b_2. The database read passes through storeEvents, which merges it
 * into the key's CacheEntry. entries is guarded by listLock and counters by mapLock, and no method
 * holds both locks at once.
 */
package app.feeds;

import android.annotation.SuppressLint;
import android.content.Context;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.threeten.bp.LocalDateTime;

import othermedia.android.clubcast_lib.fensatro_database.entities.events.Event;
import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;

import app.cache.ListCache;
import app.locale2.LanguagePathResolver;

public final class EventCommentaryCache extends ListCache {
    public final WbaDatabase database;
    /**
     * Per-key cached state, created by storeEvents the first time a key is seen, and read and
     * written only while holding listLock.
     */
    public final HashMap<String, CacheEntry> entries;
    public final Object listLock;
    public final LanguagePathResolver jsonMapper;
    public final Object mapLock;
    public final HashMap<String, Integer> counters;
    public static EventCommentaryCache instance;

    public EventCommentaryCache(Context context) {
        super(context, 0);
        this.listLock = new Object();
        this.mapLock = new Object();
        this.counters = new HashMap(0);
        this.database = WbaDatabase.getInstance(context);
        this.entries = new HashMap(0);
        this.jsonMapper = new LanguagePathResolver();
    }

    /**
     * Returns the stored counter, or 1 when the key is absent; for example, with an empty map
     * getCounter("x") gives 1.
     */
    public final Integer getCounter(String string) {
        synchronized (this.mapLock) {
            if (this.counters.containsKey(string) == true) {
                return this.counters.get(string);
            } else
                return 1;
        }
    }

    /**
     * Sets the entry's updated time to now. For an unknown key it does nothing and adds no entry.
     * The time is read before the lock is taken.
     */
    public final void touch(String key) {
        LocalDateTime updated = LocalDateTime.now();
        synchronized (this.listLock) {
            if (this.entries.containsKey(key) == true) {
                CacheEntry entry = this.entries.get(key);
                entry.updated = updated;
            }
        }
    }

    // Merges the feed's events into the cached ones, keeping one timed event per id.
    public final void storeEvents(String key, EventCommentaryFeed commentaryFeed) {
        ArrayList oldEvents = null;
        synchronized (this.listLock) {
            CacheEntry cacheEntry;
            if (this.entries.containsKey(key) == true)
                cacheEntry = this.entries.get(key);
            else {
                this.entries.put(key, new CacheEntry());
                cacheEntry = this.entries.get(key);
            }
            // Copies the cached events under the lock, so the merge below runs without holding
            // listLock.
            oldEvents = new ArrayList<>(cacheEntry.events);
        }
        // Cached events come before the feed's events. Because only the first event with a given
        // id enters the map, the cached event wins when both share an id.
        oldEvents.addAll(commentaryFeed.getEvents());

        HashMap<Integer, Event> map = new HashMap(0);

        // With nothing cached and an empty feed, the entry stays empty and the feed is left
        // unchanged.
        if (oldEvents.isEmpty() != true) {
            Iterator iterator = oldEvents.iterator();

            while (iterator.hasNext()) {
                Event currentEvent = (Event) iterator.next();
                Integer key2 = currentEvent.getId();

                if (key2 != null) {
                    // Events with a null id or a null getFieldCcTime() are dropped. For example,
                    // cached [id 5] plus feed [id 5, id 7 with no time] leaves only the cached id
                    // 5.
                    if (currentEvent.getFieldCcTime() != null && map.containsKey(key2) == false) {
                        map.put(key2, currentEvent);
                    }
                }
            }

            // The values come out in the HashMap's iteration order, not in the input order.
            ArrayList newEvents = new ArrayList<>(map.values());

            synchronized (this.listLock) {
                if (this.entries.containsKey(key) == true) {
                    this.entries.get(key).events.clear();
                }
            }

            synchronized (this.listLock) {
                if (this.entries.containsKey(key)) {
                    this.entries.get(key).events.addAll(newEvents);
                } else {
                    this.entries.put(key, new CacheEntry());
                }
            }

            // The caller's feed object also receives the merged list, and fetchCommentary's
            // database path passes that feed on.
            commentaryFeed.setEvents(newEvents);
        }
    }

    /**
     * Synchronized. Each call builds a new ud.b_2 and new sources, hands the combined stream to c
     * with an EventCommentaryObserver over that ud.b_2, and returns the same ud.b_2.
     */
    @SuppressLint({"CheckResult"})
    public final synchronized ud.b_2<EventCommentaryFeed> fetchCommentary(String key) {
        ud.b_2<EventCommentaryFeed> events = new ud.b_2<>();
        ArrayList disposables = new ArrayList<>(0);
        disposables.clear();
        // Each feed found by findById is mapped through storeEvents, which fills the key's entry
        // and swaps in the merged events before the feed goes on.
        io.reactivex.i_2 cachedFeed = new oc.d_2<>(this.database.eventCommentaryFeedDao().findById(key).f(td.a_2.c),
                feed -> { storeEvents(key, (EventCommentaryFeed) feed); return feed; });
        disposables.add(cachedFeed.d(td.a_2.b).g());
        // Both network sources get the raw key and a cache key made of cacheKey followed by the
        // key; for example, prefix P and key 42 give P42.
        io.reactivex.l_2 contentSource = new pc.d_2<>(new NewsContentSubscriber(this, key, this.cacheKey + key, 0));
        contentSource.p(td.a_2.c);
        disposables.add(contentSource);
        io.reactivex.l_2 feedSource = new pc.d_2<>(new FeedSource(this, key, this.cacheKey + key, 0));
        feedSource.p(td.a_2.c).l(td.a_2.b);
        disposables.add(feedSource);
        io.reactivex.l_2.f(disposables).p(td.a_2.c).m(td.a_2.b).c(new EventCommentaryObserver(events));
        return events;
    }

    /**
     * Per-key record holding the merged events written by storeEvents and the time of creation or
     * of the last touch.
     */
    public final class CacheEntry {
        public boolean fresh = true;
        public LocalDateTime updated = LocalDateTime.now();
        public final ArrayList events = new ArrayList<>(0);
    }
}
