/*
 * Feeds a single-fixture request into a MatchRepository's pipeline. The fetched Match goes to
 * FeedConsumer with kind 1, which saves it and hands it to the emitter, and failures go to
 * MatchErrorConsumer. The language prefix from the repository's throttle field is passed as the
 * request path.
 */
package app.feeds;

import android.content.Context;

import app.fensatro.api.FensaTroApi;
import app.services.ServiceStore;
import app.network.NetworkUtils;

/**
 * Source for one fixture. It fetches from FensaTroApi only when connected and tryAcquireDefault(key)
 * holds; otherwise it ends without a value.
 */
public final class MatchDetailSource implements io.reactivex.n_2 {

    public final MatchRepository repository;
    public final String key;
    public final String matchId;

    public MatchDetailSource(MatchRepository repository, String key, String matchId) {
        this.repository = repository;
        this.key = key;
        this.matchId = matchId;
    }

    @Override
    public void subscribe(io.reactivex.m_2 matchInstance) {
        MatchRepository thisRef = this.repository;
        Context context = thisRef.context;
        boolean connected = NetworkUtils.isConnected(context);
        String key = this.key;
        pc.d_2.a_2 emitter;
        if (connected) {
            // The success path returns early, so the a() at the end is skipped and left to
            // FeedConsumer.
            if (thisRef.tryAcquireDefault(key)) {
                ServiceStore store = new ServiceStore(context);
                String path = thisRef.throttle.languagePrefix();
                FensaTroApi service = (FensaTroApi) store.createService(null);
                io.reactivex.l_2 localObservable = service.fetchSingleFixture(matchId, path).p(td.a_2.c).l(td.a_2.b);
                pc.d_2.a_2 matchEmitter = (pc.d_2.a_2) matchInstance;
                localObservable.c(new mc.h_2<>(new FeedConsumer(thisRef, matchId, matchEmitter, 1),
                        new MatchErrorConsumer(matchEmitter), kc.a_2.c));
                return;
            }
            emitter = (pc.d_2.a_2) matchInstance;
        } else {
            // When offline, releaseAcquired(key) runs first, and a() below is called even when e()
            // is true, unlike g.
            thisRef.releaseAcquired(key);
            emitter = (pc.d_2.a_2) matchInstance;
            if (!emitter.e()) {
                androidx.collection.b_2.g("not_connected", emitter);
            }
        }
        emitter.a();
    }
}
