/*
 * Builds the club timeline by combining the stored copy with a network load, and creates the
 * shared AuthSession the first time a repository is constructed. fetchFeeds puts two items in a
 * list: the loadAll() read from eventTimelineFeedDao and a pc.d_2 around a ClubFeedSubscriber. It
 * then returns what io.reactivex.l_2.f makes of that list. ClubFeedSubscriber reaches back into
 * this repository for its context, jsonMapper and database, and for the acquire and release calls
 * the repository inherits.
 */
package app.feeds;

import android.annotation.SuppressLint;
import android.content.Context;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import app.cache.TimelineCache;
import app.locale2.LanguagePathResolver;
import app.session.AuthSession;

public final class ClubFeedRepository extends TimelineCache {
    public final WbaDatabase database;
    public final LanguagePathResolver jsonMapper;
    public final AuthSession cacheStore;
    public static ClubFeedRepository instance;

    @SuppressLint({"CheckResult"})
    public final synchronized pc.y_2 fetchFeeds() {
        // The stored read is added before the network source, so it comes first in the list handed
        // to l_2.f.
        ArrayList disposables = new ArrayList(0);
        Object firstDataItem = this.database.eventTimelineFeedDao().loadAll()
                .f(td.a_2.c)
                .d(td.a_2.b)
                .g();
        disposables.add(firstDataItem);

        io.reactivex.l_2 apiDataItem = null;

        AuthSession session = this.cacheStore;

        // With an active session, the network step is driven by the first token of
        // session.observe(), so it ends after one fetch as the signed-out one does. Otherwise a
        // ClubFeedSubscriber with a null language is used.
        if (session != null && session.isActive()) {
            apiDataItem = io.reactivex.l_2.wrapSource(session.observe().take(1)).i(token -> new pc.d_2<>(new ClubFeedSubscriber(this, this.cacheKey, "Bearer " + token.getAccessToken())), false);
        } else {
            apiDataItem = new pc.d_2<>(new ClubFeedSubscriber(this, this.cacheKey, null));
            apiDataItem.p(td.a_2.c)
                    .l(td.a_2.b);
        }

        disposables.add(apiDataItem);

        pc.y_2 feeds = io.reactivex.l_2.f(disposables)
                .p(td.a_2.c)
                .m(td.a_2.b);
        return feeds;
    }

    public ClubFeedRepository(Context context) {
        super(context);
        new HashMap<>(0);
        this.database = WbaDatabase.getInstance(context);
        // Double-checked: the null test is repeated inside the lock on AuthSession.class, so two
        // repositories built at once on different threads create only one session.
        if (AuthSession.instance == null) {
            synchronized (AuthSession.class) {
                if (AuthSession.instance == null) {
                    AuthSession.instance = new AuthSession(context);
                }

                yd.d0_2 unit = yd.d0_2.a;
            }
        }

        this.cacheStore = AuthSession.instance;
        this.jsonMapper = new LanguagePathResolver();
    }
}
