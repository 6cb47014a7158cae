/*
 * Builds a subject of content-reference lists fed by two sources: rows from the local WbaDatabase
 * and a FeedSource request that carries a Bearer token when the shared AuthSession reports a
 * login. Both sources go into one list, which is passed to l_2.f and observed by
 * ReferenceObserver; the observer forwards to the subject that is returned to the caller.
 */
package app.feeds;

import android.annotation.SuppressLint;
import android.content.Context;

import app.session.AuthSession;
import app.cache.PickerCache;
import callbacks.Callbacks;
import app.scheduling.Schedulers;
import subjects.CartSubject;
import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import java.util.ArrayList;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken;

public final class ContentReferenceRepository extends PickerCache {
    public static ContentReferenceRepository instance;
    public final WbaDatabase database;
    public final AuthSession cache;

    public ContentReferenceRepository(Context context) {
        super(context);
        this.database = WbaDatabase.getInstance(context);
        // Creates the shared AuthSession on first use with a double-checked lock on its class, so
        // a session already created by another caller is reused rather than replaced.
        if (AuthSession.instance == null) {
            synchronized (AuthSession.class) {
                if (AuthSession.instance == null) {
                    AuthSession.instance = new AuthSession(context);
                }
            }
        }
        this.cache = AuthSession.instance;
    }

    @SuppressLint("CheckResult")
    public final synchronized CartSubject<List<FieldCcContentReference>> fetchContentReferences() {
        final CartSubject<List<FieldCcContentReference>> subject = new CartSubject<>();
        final List observables = new ArrayList<>(0);
        observables.clear();

        observables.add(database.fieldCcContentReferenceDao().getAll()
                .f(Schedulers.background)
                .d(Schedulers.main)
                .g());

        final io.reactivex.l_2 cloudObservable;
        // When logged in, the token request is chained through i into a FeedSource with "Bearer "
        // plus the access token and 2; otherwise the request goes out with a null authorization,
        // and only this branch applies p and l here.
        if (cache != null && cache.isLoggedIn()) {
            cloudObservable = cache.requestToken()
                    .i(token -> new Callbacks<>(new FeedSource(this, cacheKey, "Bearer " + ((AuthToken) token).getAccessToken(), 2)), false);
        } else {
            cloudObservable = new Callbacks<>(new FeedSource(this, cacheKey, null, 2));
            cloudObservable.p(Schedulers.background).l(Schedulers.main);
        }
        observables.add(cloudObservable);

        io.reactivex.l_2.f(observables)
                .c(new ReferenceObserver(subject));

        return subject;
    }
}
