/*
 * Loads the livestream list once per subscription, guarded by the repository's "Livestream" key.
 * Offline it releases that key and reports "not_connected"; online with the key acquired it calls
 * field on the API and lets ResultConsumer save and emit the list; otherwise it just ends the
 * emitter.
 */
package app.feeds;

import android.content.Context;

import app.fensatro.api.FensaTroApi;
import app.fensatro.client.FensaTroApiClient;
import app.network.NetworkUtils;
import rxdefaults.RxDefaults;
import app.rx.ConsumerObserver;
import rxoperators.CreatedObservable;
import rxschedulers.RxSchedulers;

/**
 * Livestreams resource source
 */
public final class LivestreamSource implements io.reactivex.n_2 {
    public final LiveStreamsRepository repository;

    public LivestreamSource(LiveStreamsRepository repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(io.reactivex.m_2 observer) {
        LiveStreamsRepository livestreamRepository = this.repository;

        Context context = livestreamRepository.context7;
        CreatedObservable.Emitter callback;

        if (NetworkUtils.isConnected(context)) {

            // The same key string is used by releaseAcquired in the offline branch, so acquire and
            // release refer to one entry.
            String propertyKey = "Livestream";

            if (livestreamRepository.tryAcquireDefault(propertyKey)) {

                // create API client and load feed
                io.reactivex.l_2 request = ((FensaTroApi) new FensaTroApiClient(context).createService(null)).field()
                        .p(RxSchedulers.background)
                        .l(RxSchedulers.delivery);
                CreatedObservable.Emitter emitter = (CreatedObservable.Emitter) observer;
                // Action 0 makes ResultConsumer treat the result as a livestream list and save it
                // through LiveStreamsSaveTask.
                ResultConsumer consumer = new ResultConsumer(livestreamRepository, emitter, 0);
                CompleteConsumer errorConsumer = new CompleteConsumer(emitter);
                RxDefaults.NoOpAction onComplete = RxDefaults.NO_OP_ACTION;
                request.c(new ConsumerObserver<>(consumer, errorConsumer, onComplete));
                // Returning skips the a call at the end; ResultConsumer ends the emitter after
                // passing the list on.
                return;
            }

            callback = (CreatedObservable.Emitter) observer;

        } else {
            // network is unavailable
            livestreamRepository.releaseAcquired("Livestream");
            callback = (CreatedObservable.Emitter) observer;

            if (!callback.e()) {
                androidx.collection.b_2.g("not_connected", callback);
            }
        }

        // Shared by both paths that make no request: a false tryAcquireDefault and the offline
        // branch.
        callback.a();
    }
}
