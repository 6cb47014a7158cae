/*
 * Runs one network load of the club timeline for ClubFeedRepository. When the device is connected
 * and tryAcquireDefault(feedId) returns true, it calls fetchFeeds on a FensaTroApi service with
 * its language value and the repository's language prefix. ListCacheConsumer then stores and emits
 * the list, and ErrorForwarder passes on failures. A failed acquire only calls a on the sink.
 */
package app.feeds;

import android.content.Context;

import app.fensatro.api.FensaTroApi;
import app.fensatro.client.FensaTroApiClient;
import app.network.NetworkUtils;

public final class ClubFeedSubscriber implements io.reactivex.n_2 {
    public final ClubFeedRepository repository;
    public final String feedId;
    public final String language;

    @Override
    public final void subscribe(io.reactivex.m_2 emitter) {
        Context context = this.repository.context;
        if (NetworkUtils.isConnected(context) == true) {
            if (this.repository.tryAcquireDefault(this.feedId) == true) {
                FensaTroApiClient client = new FensaTroApiClient(context);
                String path = this.repository.jsonMapper.languagePrefix();
                ((FensaTroApi) client.createService(null))
                        .fetchFeeds(this.language, path)
                        .p(td.a_2.c)
                        .l(td.a_2.b)
                        .c(new mc.h_2<>(new ListCacheConsumer(this.repository, (pc.d_2.a_2) emitter), new ErrorForwarder((pc.d_2.a_2) emitter), kc.a_2.c));
            } else
                ((pc.d_2.a_2) emitter).a();
        } else {
            // Offline, releaseAcquired(feedId) is called first, and then "not_connected" goes to
            // b_2.g with the sink unless e() returns true.
            this.repository.releaseAcquired(this.feedId);

            pc.d_2.a_2 sink = (pc.d_2.a_2) emitter;
            boolean disposed = sink.e();
            if (disposed != true)
                androidx.collection.b_2.g("not_connected", sink);
        }
    }

    public ClubFeedSubscriber(ClubFeedRepository repository, String feedId, String language) {
        this.repository = repository;
        this.feedId = feedId;
        this.language = language;
    }
}
