/*
 * Produces a Subject of StreamingInfo fed from two sources: the info stored in WbaDatabase and a
 * remote source built by n0_2 from 2, this repository and its cacheKey. Both are gathered in a
 * list, passed to l_2.f and relayed by StreamingInfoObserver.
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

import othermedia.android.clubcast_lib.fensatro_database.entities.streaming.StreamingInfo;

public final class StreamingInfoRepository extends ListCache {
    public static StreamingInfoRepository instance;
    public final WbaDatabase database;

    public StreamingInfoRepository(Context context) {
        super(context, 1);
        this.database = WbaDatabase.getInstance(context);
    }

    @SuppressLint("CheckResult")
    public final synchronized Subject<StreamingInfo> fetchStreamingInfo() {
        final Subject<StreamingInfo> subject = new Subject<>();
        final List observables = new ArrayList<>(0);
        observables.clear();

        final io.reactivex.i_2 subscribedMaybe =
                database.streamingInfoDao().getStreamingInfo()
                        .f(Schedulers.background);
        final io.reactivex.i_2 databaseMaybe = new oc.d_2<>(
                subscribedMaybe,
                (io.reactivex.functions.Function<Object, Object>) info -> info /* the stored info passes on unchanged */
        );
        observables.add(databaseMaybe
                .d(Schedulers.main)
                .g());

        final io.reactivex.l_2 cloudObservable = new Callbacks<>(
                new androidx.media3.exoplayer.analytics.n0_2(2, this, cacheKey)
        );
        cloudObservable.p(Schedulers.background).l(Schedulers.main);
        observables.add(cloudObservable);

        // Unlike the other repositories here, this method applies p and m to the combined stream
        // before StreamingInfoObserver subscribes.
        io.reactivex.l_2.f(observables)
                .p(Schedulers.background)
                .m(Schedulers.main)
                .c(new StreamingInfoObserver(subject));

        return subject;
    }
}
