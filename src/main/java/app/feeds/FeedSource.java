/*
 * Starts one remote load when subscribed, choosing the feed by sourceType: event commentary, news
 * categories or a content reference. Each branch first checks connectivity through NetworkUtils;
 * offline it releases the repository's acquired key and reports "not_connected". Online it builds
 * a FensaTroApiClient, requests the feed in the repository's language, and subscribes a
 * ConsumerObserver whose consumers save results and signal the emitter.
 */
package app.feeds;

import android.content.Context;

import app.fensatro.api.FensaTroApi;
import app.fensatro.client.FensaTroApiClient;
import app.cache.TimedThrottle;
import app.environment.AppEnvironment;
import app.network.NetworkUtils;
import rxdefaults.RxDefaults;
import app.rx.ConsumerObserver;
import callbacks.Callbacks;
import rxoperators.CreatedObservable;
import rxschedulers.RxSchedulers;
import app.state.AppState;

/**
 * Data source
 */
public final class FeedSource implements io.reactivex.n_2 {

    /**
     * 0 selects the EventCommentaryCache branch, 1 the NewsRepository branch, and any other value
     * the ContentReferenceRepository branch; the repository given must be of that type, or the
     * cast in subscribe throws ClassCastException.
     */
    public final int sourceType;

    public final TimedThrottle repository;
    /**
     * Key passed to tryAcquireDefault and releaseAcquired in branch 1 and the default branch, and
     * the event ID fetched in branch 0.
     */
    public final String feedId;
    /**
     * In branch 0 it is only released on failure; in branch 1 it becomes getMonitor's first
     * argument. NewsRepository passes null here, so getMonitor then receives null.
     */
    public final String token;

    public FeedSource(TimedThrottle repository, String feedId, String token, int feedType) {

        this.sourceType = feedType;

        this.repository = repository;
        this.feedId = feedId;
        this.token = token;
    }

    @Override
    public void subscribe(io.reactivex.m_2 o) {
        // Third argument of each ConsumerObserver; nothing runs on completion, so the consumers
        // must end the emitter, as EventCommentaryConsumer does with a.
        RxDefaults.NoOpAction onComplete = RxDefaults.NO_OP_ACTION;

        int type = this.sourceType;

        String feedToken = this.token;
        String feedId = this.feedId;
        TimedThrottle feedRepository = this.repository;

        switch (type) {

            case 0: {
                EventCommentaryCache eventRepository = (EventCommentaryCache) feedRepository;
                Context context = eventRepository.context;
                CreatedObservable.Emitter callback;

                if (NetworkUtils.isConnected(context)) {

                    // validate feed
                    if (feedId != null && !feedId.isEmpty()) {

                        // create API client
                        FensaTroApiClient api = new FensaTroApiClient(context);

                        // The language prefix comes from the cache's jsonMapper and goes to
                        // fetchEvent together with the event ID.
                        String language = eventRepository.jsonMapper.languagePrefix();

                        // load feed
                        io.reactivex.l_2 request = ((FensaTroApi) api.createService(null)).fetchEvent(feedId, language)
                                .p(RxSchedulers.background)
                                .l(RxSchedulers.delivery);
                        CreatedObservable.Emitter observer = (CreatedObservable.Emitter) o;
                        EventCommentaryConsumer consumer = new EventCommentaryConsumer(eventRepository, feedId, observer);
                        FeedErrorConsumer2 errorConsumer = new FeedErrorConsumer2(observer);
                        request.c(new ConsumerObserver<>(consumer, errorConsumer, onComplete));
                        // Returning here skips the a call below; on this path
                        // EventCommentaryConsumer ends the emitter.
                        return;
                    }

                    // unable to fetch event commentary
                    eventRepository.releaseAcquired(feedToken);
                    // A null or empty feedId lands here: the token is released and the emitter is
                    // ended at once, with no request made.
                    callback = (CreatedObservable.Emitter) o;

                } else {
                    // network is unavailable
                    eventRepository.releaseAcquired(feedToken);
                    callback = (CreatedObservable.Emitter) o;

                    if (!callback.e())
                        androidx.collection.b_2.g("not_connected", callback);
                }

                // Both failure paths of branch 0 end the emitter here; only the offline path
                // reports "not_connected" first.
                callback.a();
                return;
            }

            case 1: {
                NewsRepository newsRepository = (NewsRepository) feedRepository;
                Context context = newsRepository.context;

                if (NetworkUtils.isConnected(context)) {

                    // When tryAcquireDefault returns false, no request is made and the emitter is
                    // ended right away.
                    if (newsRepository.tryAcquireDefault(feedId)) {

                        // create API client
                        FensaTroApiClient api = new FensaTroApiClient(context);

                        String language = newsRepository.resolver.languagePrefix();

                        // load feed
                        pc.j0_2 request = ((FensaTroApi) api.createService(null)).getMonitor(feedToken, language)
                                .p(RxSchedulers.background);
                        // Mode 1 of NewsCategoryMapper maps the raw response before
                        // NewsListConsumer receives it; errors go to FeedErrorConsumer.
                        NewsCategoryMapper mapper = new NewsCategoryMapper(newsRepository, 1);
                        io.reactivex.l_2 mapped = new pc.x_2<>(request, mapper).l(RxSchedulers.delivery);
                        CreatedObservable.Emitter observer = (CreatedObservable.Emitter) o;
                        NewsListConsumer consumer = new NewsListConsumer(newsRepository, (Callbacks.Callback) observer);
                        FeedErrorConsumer errorConsumer = new FeedErrorConsumer(observer);
                        mapped.c(new ConsumerObserver<>(consumer, errorConsumer, onComplete));
                    } else {
                        ((CreatedObservable.Emitter) o).a();
                    }

                } else {
                    // network is unavailable
                    newsRepository.releaseAcquired(feedId);
                    CreatedObservable.Emitter callback = (CreatedObservable.Emitter) o;

                    if (!callback.e())
                        androidx.collection.b_2.g("not_connected", callback);
                }

                return;
            }

            default: {
                ContentReferenceRepository analyticsRepository = (ContentReferenceRepository) feedRepository;
                Context context = analyticsRepository.context;

                if (NetworkUtils.isConnected(context)) {
                    if (analyticsRepository.tryAcquireDefault(feedId)) {
                        AppEnvironment appConfig = AppState.environment;
                        appConfig.getApiUrl();
                        appConfig.getIconUrl();
                        appConfig.getPushUrl();
                        throw null;
                    }
                    ((CreatedObservable.Emitter) o).a();

                } else {
                    // network is unavailable
                    analyticsRepository.releaseAcquired(feedId);
                    CreatedObservable.Emitter callback = (CreatedObservable.Emitter) o;

                    if (!callback.e())
                        androidx.collection.b_2.g("not_connected", callback);
                }

                return;
            }

        }

    }
}
