/*
 * Serves the single merchandise feed from the database and from a source built by
 * ReportSubscriberKt.ReportSubscriber. fetchMerchandise creates a new ud.b_2 on each call. It maps
 * the stored feed through a step that updates latestHash under hashLock and loadState under lock.
 * It then combines that read with the remote source through l_2.f, and MerchandiseObserver
 * forwards the results into the ud.b_2.
 */
package app.feeds;

import android.annotation.SuppressLint;
import android.content.Context;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import java.util.ArrayList;

import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed;

import app.cache.MerchandiseCache;
import reports.ReportSubscriberKt;

public final class MerchandiseRepository extends MerchandiseCache {
    public final WbaDatabase database;
    public static MerchandiseRepository instance;

    /**
     * Synchronized, so concurrent calls build their source lists one at a time, and each call
     * returns its own ud.b_2.
     */
    @SuppressLint({"CheckResult"})
    public final synchronized ud.b_2<MerchandiseFeed> fetchMerchandise() {

        ud.b_2<MerchandiseFeed> events = new ud.b_2<>();

        ArrayList disposables = new ArrayList(0);
        disposables.clear();
        // The stored feed's hash becomes latestHash (MerchandiseConsumer then skips an unchanged
        // remote feed) and loadState (no longer 1, so the remote load waits for its throttle), and
        // the feed passes on unchanged.
        io.reactivex.i_2 cachedFeed = new oc.d_2<>(this.database.merchandiseFeedDao().loadAll()
                .f(td.a_2.c), (io.reactivex.functions.Function<Object, Object>) feed -> {
                    synchronized (this.hashLock) {
                        this.latestHash = feed.hashCode();
                    }
                    synchronized (this.lock) {
                        this.loadState = feed.hashCode();
                    }
                    return feed;
                });
        disposables.add(cachedFeed.d(td.a_2.b).g());
        // The remote source is keyed by cacheKey alone, matching MerchandiseSaveTask, which keeps
        // a single stored feed.
        io.reactivex.l_2 remoteFeed = new pc.d_2<>(ReportSubscriberKt.ReportSubscriber(this, this.cacheKey));
        remoteFeed.p(td.a_2.c)
                .l(td.a_2.b);
        disposables.add(remoteFeed);
        io.reactivex.l_2.f(disposables)
                .p(td.a_2.c)
                .m(td.a_2.b)
                .c(new MerchandiseObserver(events));
        return events;
    }

    public MerchandiseRepository(Context context) {
        super(context);
        this.database = WbaDatabase.getInstance(context);
    }
}
