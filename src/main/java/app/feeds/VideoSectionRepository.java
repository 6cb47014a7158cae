/*
 * Produces a Subject of VideoSectionFeed for one section id, fed by the database's observed feed
 * for that id and by a FeedSource2 request keyed for that id. Both sources go into a list that is
 * passed to l_2.f and relayed by VideoSectionObserver.
 */
package app.feeds;

import android.annotation.SuppressLint;
import android.content.Context;

import app.cache.ListCache;
import callbacks.Callbacks;
import app.scheduling.Schedulers;
import app.subjects.Subject;
import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import java.util.ArrayList;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed;

public final class VideoSectionRepository extends ListCache {
    public static VideoSectionRepository instance;
    public final WbaDatabase database;

    public final Object lock = new Object();
    public Integer sequence = 1;

    public VideoSectionRepository(Context context) {
        super(context, 2);
        this.database = WbaDatabase.getInstance(context);
    }

    @SuppressLint("CheckResult")
    public final synchronized Subject<VideoSectionFeed> fetchVideoSection(String id) {
        final Subject<VideoSectionFeed> subject = new Subject<>();
        final List observables = new ArrayList<>(0);
        observables.clear();

        final io.reactivex.i_2 subscribedMaybe =
                database.videoSectionFeedDao().observeVideoSectionFeed(id)
                        .f(Schedulers.background);
        final io.reactivex.i_2 databaseMaybe = new oc.d_2<>(
                subscribedMaybe,
                io.reactivex.internal.functions.Functions.identity()
        );
        observables.add(databaseMaybe
                .d(Schedulers.main)
                .g());

        // The request key joins cacheKey and id with no separator, so a cacheKey of "sec_" and id
        // "12" give "sec_12", and each id gets its own key.
        final String path = cacheKey + id;

        final io.reactivex.l_2 cloudObservable =
                new Callbacks<>(new FeedSource2(this, path, id, 1));
        cloudObservable.p(Schedulers.background).l(Schedulers.main);
        observables.add(cloudObservable);

        io.reactivex.l_2.f(observables)
                .c(new VideoSectionObserver(subject));

        return subject;
    }
}
