/*
 * Fetches the latest news for a list and filter while online, stamps each item with its category
 * id through AuthorizedFeedMapper mode 1, and hands results to CategoryListConsumer and errors to
 * LiveStreamsErrorConsumer. It uses the same gate as NewsFeedSource but reads firstPage, the value
 * NewsCategoryMapper writes, instead of lastPage.
 */
package app.feeds;

import functions.Actions;
import app.fensatro.ApiFactory;
import app.fensatro.api.FensaTroApi;
import app.network.NetworkUtils;
import callbacks.Callbacks;
import app.rx.ConsumerObserver;
import app.scheduling.Schedulers;

public final class VideoFeedSource implements io.reactivex.n_2 {
    public final NewsRepository repository;
    public final String feedKey;
    public final String listId;
    public final String filter;

    public VideoFeedSource(NewsRepository repository, String feedKey, String listId, String filter) {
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
            // If the key cannot be acquired, the fetch proceeds only when firstPage, read under
            // seenLock2, equals 1; any other value, such as a stored feed hash code of 42, calls
            // a() and returns without a request.
            if (!repo.tryAcquireDefault(key)) {
                final Integer firstPage;
                synchronized (repo.seenLock2) {
                    firstPage = repo.firstPage;
                }

                if (firstPage != 1) {
                    ((Callbacks.Callback) emitter).a();

                    return;
                }
            }

            final ApiFactory apiFactory = new ApiFactory(repo.context);
            final String value = repo.resolver.languagePrefix();
            // fetchLatestNews takes filter before the language prefix, the reverse of the order
            // used for fetchContent in NewsFeedSource.
            final pc.j0_2 subscribed = ((FensaTroApi) apiFactory.createService(null))
                    .fetchLatestNews(listId, filter, value)
                    .p(Schedulers.background);
            final AuthorizedFeedMapper mapper = new AuthorizedFeedMapper(repo, 1);
            final io.reactivex.l_2 observable = new pc.x_2<>(subscribed, mapper)
                    .l(Schedulers.delivery);
            final Callbacks.Callback callback = (Callbacks.Callback) emitter;
            observable.c(new ConsumerObserver<>(
                    new CategoryListConsumer(repo, filter, callback),
                    new LiveStreamsErrorConsumer(callback),
                    Actions.EMPTY
            ));

        } else {
            // When offline, the key is released and "not_connected" goes to b_2.g unless e() is
            // true.
            repo.releaseAcquired(key);

            final Callbacks.Callback callback = (Callbacks.Callback) emitter;
            if (!callback.e()) {
                androidx.collection.b_2.g("not_connected", callback);
            }
        }
    }
}
