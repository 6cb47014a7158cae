/*
 * Subscription logic for two remote feeds, picked by kind: 0 loads a match list for a
 * MatchListRepository, and any other value loads video sections for a VideoSectionRepository. Both
 * branches check NetworkUtils.isConnected first. When offline, they call releaseAcquired(key) and
 * hand "not_connected" to b_2.g unless e() is true. When online, tryAcquireDefault(key) decides
 * whether a request goes out, and the response is routed to FeedResultConsumer with the same
 * emitter. The key gates requests, while id is the match-list id or the section feed type.
 */
package app.feeds;

import android.content.Context;

import app.cache.TimedThrottle;
import app.content.ApiServices;
import app.content.api.ContentApi;
import app.network5.BrivoLixApi;
import app.network5.BrivoLixClient;
import app.network.NetworkUtils;

public final class FeedSource2 implements io.reactivex.n_2 {

    public final int kind;
    public final TimedThrottle source;
    public final String key;
    public final String id;

    public FeedSource2( TimedThrottle source, String key, String id, int kind) {
        this.kind = kind;
        this.source = source;
        this.key = key;
        this.id = id;
    }

    @Override
    public void subscribe(final io.reactivex.m_2 emitter) {
        switch (kind){
            case 0: {
                MatchListRepository thisRef = (MatchListRepository) source;
                Context context = thisRef.context;
                boolean connected = NetworkUtils.isConnected(context);
                String key = this.key;
                pc.d_2.a_2 result;
                if (connected) {
                    if (thisRef.tryAcquireDefault(key)) {
                        pc.d_2.a_2 instance = (pc.d_2.a_2) emitter;
                        ApiServices store = new ApiServices(context);
                        Object service = store.createService(new ResponseErrorHandler(instance));
                        ContentApi api = (ContentApi) service;
                        String id = this.id;
                        io.reactivex.l_2 localObservable = api.fetchMatchList("YOUR_API_KEY", id).p(td.a_2.c).l(td.a_2.b);
                        // Errors on this request go to NoOpErrorConsumer instead of the emitter.
                        // The return skips the a() call below and leaves it to FeedResultConsumer.
                        localObservable.c(new mc.h_2<>(new FeedResultConsumer(thisRef, instance, id), new NoOpErrorConsumer(), kc.a_2.c));
                        return;
                    }
                    // tryAcquireDefault returned false, so no request is made and the flow falls
                    // through to the a() below without calling b().
                    result = (pc.d_2.a_2) emitter;
                } else {
                    thisRef.releaseAcquired(key);
                    result = (pc.d_2.a_2) emitter;
                    // When e() is true, the offline branch returns before both g and a().
                    if (result.e()) {
                        return;
                    }
                    androidx.collection.b_2.g("not_connected", result);
                }

                result.a();
                return;
            }
            default: {
                VideoSectionRepository ref = (VideoSectionRepository) this.source;
                String key = this.key;
                String feedType = this.id;
                if (NetworkUtils.isConnected(ref.context)) {
                    if (!ref.tryAcquireDefault(key)) {
                        Integer state;
                        synchronized (ref.lock) {
                            state = ref.sequence;
                        }
                        // Without a refresh due, only state 1 still loads the sections
                        if (state.intValue() != 1) {
                            ((pc.d_2.a_2) emitter).a();
                            return;
                        }
                    }
                    // Any feed type other than "latest" yields an empty path for fetchSections.
                    String path = feedType.equals("latest")
                            ? "api/v1/QSVF_XVRLPOX_NM/XSRD_JZD_PQQ/8ji3z1yv-79d2-8z09-0i86-575cw53o58o1/je/evbr/8h145394-1pwc-211c-l2ct-s7e7i9a83x1l/dcferpyg"
                            : "";
                    // Unlike the match-list branch, this service gets null instead of an error
                    // handler, and request errors go to FeedErrorConsumer4 with the emitter.
                    BrivoLixApi api2 = (BrivoLixApi) new BrivoLixClient(ref.context).createService(null);
                    io.reactivex.l_2 localObservable1 = api2.fetchSections(path).p(td.a_2.c).l(td.a_2.b);
                    pc.d_2.a_2 sectionEmitter = (pc.d_2.a_2) emitter;
                    localObservable1
                            .c(new mc.h_2<>(new FeedResultConsumer(ref, feedType, sectionEmitter),
                                    new FeedErrorConsumer4(sectionEmitter),
                                    kc.a_2.c));
                } else {
                    // When offline, this branch never calls a(), unlike kind 0, which calls it
                    // after g.
                    ref.releaseAcquired(key);
                    pc.d_2.a_2 result = (pc.d_2.a_2) emitter;
                    if (!result.e()) {
                        androidx.collection.b_2.g("not_connected", result);
                    }
                }
                return;
            }
        }

    }
}
