/*
 * Loads one video entry over the network using FeedSource3's context, with no acquire step, unlike
 * ClubFeedSubscriber. When connected it calls load(feedId, language) on a VideoApi service from
 * UserAgentClient. Results go to a TaskDispatcher built with the emitter and 1, and failures go to
 * ErrorAnalyticsConsumer. Offline, "not_connected" goes to b_2.g with the sink unless e() returns
 * true.
 */
package app.feeds;

import android.content.Context;

import app.feed3.TaskDispatcher;
import app.network5.UserAgentClient;
import app.network.NetworkUtils;
import video.VideoApi;

public final class ConnectedFeedSubscriber implements io.reactivex.n_2 {
    public final FeedSource3 repository;
    public final String feedId;
    public final String language;

    @Override
    public final void subscribe(io.reactivex.m_2 emitter) {
        Context context = this.repository.context;
        if (NetworkUtils.isConnected(context) == true) {
            ((VideoApi) (new UserAgentClient(context)).createService(null))
                    .load(this.feedId, this.language)
                    .p(td.a_2.c)
                    .l(td.a_2.b)
                    .c(new mc.h_2<>(new TaskDispatcher(emitter, 1), new ErrorAnalyticsConsumer(this.language, (pc.d_2.a_2) emitter), kc.a_2.c));
        } else {
            pc.d_2.a_2 sink = (pc.d_2.a_2) emitter;
            boolean disposed = sink.e();
            if (disposed != true)
                androidx.collection.b_2.g("not_connected", sink);

        }
    }

    public ConnectedFeedSubscriber(FeedSource3 repository, String feedId, String language) {
        this.repository = repository;
        this.feedId = feedId;
        this.language = language;
    }
}
