/*
 * Requests news content for one list and filter while the device is online, and signals the
 * emitter directly when the request is skipped or cannot be made. Results go to ResultConsumer and
 * errors go to TaskDispatcher.
 */
package app.feeds;

import functions.Actions;
import app.fensatro.ApiFactory;
import app.fensatro.api.FensaTroApi;
import app.feed3.TaskDispatcher;
import app.network.NetworkUtils;
import callbacks.Callbacks;
import app.rx.ConsumerObserver;
import app.scheduling.Schedulers;

/**
 * Emits news content for listId and filter from the FensaTro API. It is gated by connectivity and
 * by the repository's acquire check on feedKey.
 */
public final class NewsFeedSource implements io.reactivex.n_2 {
    public final NewsRepository repository;
    public final String feedKey;
    public final String listId;
    public final String filter;

    public NewsFeedSource(NewsRepository repository, String feedKey, String listId, String filter) {
        this.repository = repository;
        this.feedKey = feedKey;
        this.listId = listId;
        this.filter = filter;
    }

    @Override
    public final void subscribe(io.reactivex.m_2 emitter) {
        final NewsRepository repo = repository;
        final String key = feedKey;
        final String listId = this.listId;
        final String filter = this.filter;

        if (NetworkUtils.isConnected(repo.context)) {
            // When tryAcquireDefault refuses the key, the request still goes ahead only if the
            // repository's lastPage, read under acquireLock2, equals 1; any other value, such as
            // 2, runs the emitter's a() and the method returns without a request.
            if (!repo.tryAcquireDefault(key)) {
                final Integer lastPage;
                synchronized (repo.acquireLock2) {
                    lastPage = repo.lastPage;
                }

                if (lastPage != 1) {
                    ((Callbacks.Callback) emitter).a();

                    return;
                }
            }

            final ApiFactory apiFactory = new ApiFactory(repo.context);
            // The language prefix is sent as the second argument of fetchContent, between listId
            // and filter.
            final String value = repo.resolver.languagePrefix();
            ((FensaTroApi) apiFactory.createService(null))
                    .fetchContent(listId, value, filter)
                    .p(Schedulers.background)
                    .l(Schedulers.delivery)
                    .c(new ConsumerObserver<>(
                            new ResultConsumer(repo, (Callbacks.Callback) emitter, 1),
                            new TaskDispatcher(emitter, 0),
                            Actions.EMPTY
                    ));

        } else {
            // When offline, the key is released before the emitter is signalled, and
            // "not_connected" goes to b_2.g only while e() is false.
            repo.releaseAcquired(key);

            final Callbacks.Callback callback = (Callbacks.Callback) emitter;
            if (!callback.e()) {
                androidx.collection.b_2.g("not_connected", callback);
            }
        }
    }
}
