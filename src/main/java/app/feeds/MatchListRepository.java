/*
 * Serves the match list for one date from the database and a FeedSource2 network source.
 * fetchMatchList reads the stored feed by date and passes it through unchanged, builds a
 * FeedSource2 for that date, and combines both with l_2.f. A MatchListObserver forwards each
 * non-null feed into the ud.b_2 it returns.
 */
package app.feeds;

import android.annotation.SuppressLint;
import android.content.Context;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import java.util.ArrayList;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed;

import app.cache.MatchListCache;

public final class MatchListRepository extends MatchListCache {
    public final WbaDatabase database;
    public static MatchListRepository instance;

    @SuppressLint({"CheckResult"})
    public final synchronized ud.b_2<MatchListFeed> fetchMatchList(String date) {
        ud.b_2<MatchListFeed> events = new ud.b_2<>();
        ArrayList disposables = new ArrayList(0);
        disposables.clear();
        io.reactivex.i_2 cachedFeed = new oc.d_2<>(this.database.matchListDao().findByDate(date)
                .f(td.a_2.c), io.reactivex.internal.functions.Functions.identity());

        disposables.add(cachedFeed.d(td.a_2.b).g());

        // FeedSource2 gets the cache key (cacheKey followed by the date) before the raw date,
        // which is the reverse of the argument order EventCommentaryCache uses for its sources.
        io.reactivex.l_2 feedSubscription = new pc.d_2<>(new FeedSource2(this, this.cacheKey + date, date, 0));
        feedSubscription.p(td.a_2.c).l(td.a_2.b);

        disposables.add(feedSubscription);

        // Unlike the other repositories, the combined stream gets no p or m call before c.
        io.reactivex.l_2.f(disposables).c(new MatchListObserver(events));
        return events;
    }

    public MatchListRepository(Context context) {
        super(context, 0);
        this.database = WbaDatabase.getInstance(context);
    }
}
