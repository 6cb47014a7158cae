/*
 * Singleton repository for live streams that pairs the stored rows with a remote source.
 * getLiveStreams builds two streams: the liveStreamDao query and a pc.d_2 wrapping
 * LivestreamSource. It hands both to io.reactivex.l_2.f and subscribes a LiveStreamsObserver that
 * feeds the returned ud.a_2.
 */
package app.feeds;

import android.annotation.SuppressLint;
import android.content.Context;

import app.cache.TimedThrottle;
import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import java.util.ArrayList;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed;

public final class LiveStreamsRepository extends TimedThrottle {

    public static LiveStreamsRepository instance;

    public final Context context7;

    public final WbaDatabase database;

    public LiveStreamsRepository(Context context) {
        super(context);
        this.context7 = context;
        this.database = WbaDatabase.getInstance(context);
    }

    /** The shared repository, created once. */
    public static LiveStreamsRepository getInstance(Context context) {
        // The outer null test skips the lock once an instance exists, and the inner test stops two
        // threads that both saw null from each creating one. Later calls get the first instance no
        // matter which context they pass.
        if (instance == null) {
            synchronized (LiveStreamsRepository.class) {
                if (instance == null) {
                    instance = new LiveStreamsRepository(context);
                }
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public final synchronized ud.a_2<List<LiveStreamsFeed>> getLiveStreams() {
        final ud.a_2<List<LiveStreamsFeed>> result = new ud.a_2<>();
        final ArrayList observables = new ArrayList<>(0);
        observables.clear();
        // Stored rows first, then the remote source
        Object local = database.liveStreamDao().getAllLiveStreams().f(td.a_2
                .c).d(td.a_2.b).g();
        observables.add(local);

        io.reactivex.l_2 remote = new pc.d_2<>(new LivestreamSource(this));
        remote.p(td.a_2.c).l(td.a_2.b);
        observables.add(remote);
        io.reactivex.l_2.f(observables).p(td.a_2.c)
                .l(td.a_2.b)
                .c(new LiveStreamsObserver(result));
        return result;
    }


}
