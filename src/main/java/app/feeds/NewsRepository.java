/*
 * Serves news categories, full category lists and single news feeds by combining what the
 * WbaDatabase has stored with what the remote API returns. Each getter builds two sources, the DAO
 * query mapped on RxSchedulers.background and a remote load that goes through the AuthSession
 * token when signed in, then combines them and pushes results into a CartSubject. Category feeds
 * seen along the way are cached in feedsByCategory under listLock, and full-list subjects are kept
 * per category in fullListFeedsByCategory. The getters are synchronized on the repository.
 */
package app.feeds;

import android.annotation.SuppressLint;
import android.content.Context;

import app.session.AuthSession;
import app.cache.NewsCache;
import kotlin.Unit;
import de.galvovio.awesthamlib.wba_database.WbaDatabase;
import app.locale2.LanguagePathResolver;
import io.reactivex.disposables.Disposable;
import rxoperators.CreatedObservable;
import rxschedulers.RxSchedulers;
import subjects.CartSubject;

import java.util.ArrayList;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken;

public final class NewsRepository extends NewsCache {

    /**
     * Set only through getInstance; the constructor itself is public and does not touch it.
     */
    public static NewsRepository instance;

    public final AuthSession authSession;
    public final LanguagePathResolver resolver;
    public final WbaDatabase database;

    public NewsRepository(Context context) {
        super(context);

        this.database = WbaDatabase.getInstance(context);

        // Creates the process-wide AuthSession once, double-checked under its class lock, and
        // keeps a reference in authSession.
        if (AuthSession.instance == null) {
            synchronized (AuthSession.class) {
                if (AuthSession.instance == null) {
                    AuthSession.instance = new AuthSession(context);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        this.authSession = AuthSession.instance;

        this.resolver = new LanguagePathResolver();
    }

    /**
     * The context matters only on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static NewsRepository getInstance(Context context) {
        if (NewsRepository.instance == null) {
            synchronized (NewsRepository.class) {
                if (NewsRepository.instance == null) {
                    NewsRepository.instance = new NewsRepository(context);
                }
            }
        }

        return NewsRepository.instance;
    }

    @SuppressLint("CheckResult")
    public CreatedObservable loadFeed(String authToken, String categoryId) {
        // The cache key is fullContentKey followed by the category ID, so categoryId "12" gives
        // fullContentKey + "12".
        final String conversationId = fullContentKey + categoryId;

        // authToken is null for anonymous loads and "Bearer " plus the access token otherwise, as
        // built in getNewsCategoryFullList.
        VideoFeedSource source = new VideoFeedSource(this, conversationId, authToken, categoryId);

        CreatedObservable result = new CreatedObservable<>(source);

        result.p(RxSchedulers.background).l(RxSchedulers.delivery);

        return result;
    }

    /**
     * The content at a site path (a match report's, say), from the content API's path lookup.
     */
    public io.reactivex.l_2<NewsFeed> loadByPath(String path) {
        // A fresh service is created per call; render receives null, the resolver's language
        // prefix and the path, in that order.
        return ((app.fensatro.api.FensaTroApi) new app.fensatro.ApiFactory(context).createService(null)).render(null, resolver.languagePrefix(), path);
    }

    @SuppressLint("CheckResult")
    public CreatedObservable loadFeedByKey(String authToken, String uid) {
        // Uses the uid's hashCode rather than the uid itself, so uid "a" (hash 97) gives
        // newsContentKey + "97".
        final String conversationId = newsContentKey + uid.hashCode();

        NewsFeedSource source = new NewsFeedSource(this, conversationId, authToken, uid);

        CreatedObservable result = new CreatedObservable<>(source);

        result.p(RxSchedulers.background).l(RxSchedulers.delivery);

        return result;
    }

    @SuppressLint("CheckResult")
    public synchronized CartSubject<NewsFeed> getNews(String id) {
        return this.getNewsFeed(id);
    }

    @SuppressLint("CheckResult")
    public synchronized CartSubject<List<NewsCategoryFeed>> getNewsCategories() {
        // A new subject per call, so each caller sees only the loads started by this call.
        final CartSubject result = new CartSubject<>();

        ArrayList sources = new ArrayList<>(0);
        sources.clear();

        // cached categories first, then remote ones
        io.reactivex.i_2 stored = this.database.newsDao().getCategoryFeeds();
        io.reactivex.q_2 background = RxSchedulers.background;
        io.reactivex.i_2 subscribed = stored.f(background);
        // Mode 1 of NewsCategoryMapper, the same mode FeedSource uses for the remote response.
        NewsCategoryMapper storedMapper = new NewsCategoryMapper(this, 1);
        io.reactivex.i_2 mapped = new oc.d_2<>(subscribed, storedMapper);
        io.reactivex.q_2 delivery = RxSchedulers.delivery;
        sources.add(mapped.d(delivery).g());

        AuthSession authSession = this.authSession;
        io.reactivex.l_2 callback;

        // Signed-in users fetch through a requested token and AuthorizedFeedMapper; others use
        // FeedSource type 1 keyed by latestContentKey with a null token.
        if (authSession != null && authSession.isAuthenticated()) {
            callback = authSession.requestToken().i(new AuthorizedFeedMapper(this, 0), false);

        } else {
            FeedSource source = new FeedSource(this, latestContentKey, null, 1);

            callback = new CreatedObservable<>(source);

            callback.p(background).l(delivery);
        }

        sources.add(callback);

        io.reactivex.l_2.f(sources).p(background).l(delivery).c(new io.reactivex.p_2() {
            @Override
            public final void a(Disposable d) {
            }

            @Override
            public final void b(Object data) {
                List categories = (List) data;
                // Null or empty lists are dropped without reaching the subject; each category in a
                // non-empty list is cached by its ID before the whole list is emitted, so
                // feedsByCategory already holds it when subscribers receive the list.
                if (categories != null && categories.size() > 0) {
                    NewsCache cache = NewsRepository.this;
                    for (int i = 0; i < categories.size(); i++) {
                        NewsCategoryFeed feed = (NewsCategoryFeed) categories.get(i);
                        String id = feed.getId();
                        synchronized (cache.listLock) {
                            cache.feedsByCategory.put(id, feed);
                        }
                    }
                    result.b(categories);
                }
            }

            @Override
            public final void onComplete() {
                result.onComplete();
            }

            @Override
            public final void onError(Throwable e) {
                // Errors reach the subject only while it has observers; onComplete is forwarded
                // unconditionally.
                if (result.hasObservers()) {
                    result.onError(e);
                }
            }
        });

        return result;
    }

    @SuppressLint("CheckResult")
    public synchronized CartSubject<NewsCategoryFullListFeed> getNewsCategoryFullList(String categoryId) {
        CartSubject<NewsCategoryFullListFeed> result;

        // One subject per category ID: repeated calls for the same category share it, while each
        // call still starts new database and remote loads.
        if (fullListFeedsByCategory.containsKey(categoryId)) {
            result = fullListFeedsByCategory.get(categoryId);

        } else {
            result = new CartSubject<>();

            fullListFeedsByCategory.put(categoryId, result);
        }

        ArrayList sources = new ArrayList<>(0);
        sources.clear();

        // cached list first, then the remote one
        io.reactivex.i_2 stored = this.database.newsDao().getFullListFeedById(categoryId);
        io.reactivex.q_2 background = RxSchedulers.background;
        io.reactivex.i_2 subscribed = stored.f(background);
        NewsCategoryMapper storedMapper = new NewsCategoryMapper(this, 0);
        io.reactivex.i_2 mapped = new oc.d_2<>(subscribed, storedMapper);
        io.reactivex.q_2 delivery = RxSchedulers.delivery;
        sources.add(mapped.d(delivery).g());

        AuthSession authSession = this.authSession;
        // Signed-in users get a token first; an access token "abc" becomes the value "Bearer abc"
        // passed to loadFeed.
        sources.add(authSession != null && authSession.isAuthenticated()
                ? authSession.requestToken().i(token -> loadFeed("Bearer " + ((AuthToken) token).getAccessToken(), categoryId), false)
                : this.loadFeed(null, categoryId));

        final CartSubject subject = result;
        io.reactivex.l_2.e(sources).p(background).l(delivery).c(new io.reactivex.p_2() {

            @Override
            public final void a(Disposable d) {
            }

            @Override
            public final void b(Object data) {
                // Full-list feeds are cached as NewsCategoryFeed under their ID; a null item skips
                // the cache but is still passed to the subject.
                NewsCategoryFeed feed = (NewsCategoryFullListFeed) data;
                NewsCache cache = NewsRepository.this;
                if (feed != null) {
                    String id = feed.getId();
                    synchronized (cache.listLock) {
                        cache.feedsByCategory.put(id, feed);
                    }
                }
                subject.b(feed);
            }

            // Completion and errors are not forwarded, so a shared subject stays open for later
            // calls on the same category.
            @Override
            public final void onComplete() {

            }

            @Override
            public final void onError(Throwable e) {

            }
        });

        return result;
    }

    @SuppressLint("CheckResult")
    public synchronized CartSubject<NewsFeed> getNewsFeed(String uid) {
        // Unlike the full-list getter, each call gets its own subject.
        final CartSubject<NewsFeed> result = new CartSubject<>();

        ArrayList sources = new ArrayList<>(0);
        sources.clear();

        // cached news first, then the remote one
        io.reactivex.i_2 stored = this.database.newsDao().getNewsFeedById(uid);
        io.reactivex.q_2 background = RxSchedulers.background;
        io.reactivex.i_2 subscribed = stored.f(background);
        // The stored feed's hash becomes lastPage under acquireLock2 (NewsFeedSource reads it there,
        // as VideoFeedSource reads firstPage), and the feed passes on unchanged.
        io.reactivex.functions.Function<Object, Object> storedMapper = feed -> {
            synchronized (acquireLock2) {
                lastPage = feed.hashCode();
            }
            return feed;
        };
        io.reactivex.i_2 mapped = new oc.d_2<>(subscribed, storedMapper);
        io.reactivex.q_2 delivery = RxSchedulers.delivery;
        sources.add(mapped.d(delivery).g());

        AuthSession authSession = this.authSession;
        // Same token rule as the full-list getter: "Bearer " plus the access token when signed in,
        // and null otherwise.
        sources.add(authSession != null && authSession.isAuthenticated()
                ? authSession.requestToken().i(token -> loadFeedByKey("Bearer " + ((AuthToken) token).getAccessToken(), uid), false)
                : this.loadFeedByKey(null, uid));

        io.reactivex.l_2.e(sources).p(background).l(delivery).c(new NewsRepository.NewsFeedObserver(result));

        return result;
    }

    /**
     * Bridges the combined news sources to a CartSubject: null feeds and feeds that arrive while
     * the subject has no observers are dropped, errors likewise need observers, and completion
     * always passes through.
     */
    public static final class NewsFeedObserver implements io.reactivex.p_2 {

        public final CartSubject subject;

        public NewsFeedObserver(CartSubject subject) {
            this.subject = subject;
        }

        @Override
        public final void a(Disposable disposable) {
        }

        @Override
        public final void b(Object data) {
            NewsFeed feed = (NewsFeed) data;
            if (feed != null) {
                if (this.subject.hasObservers()) {
                    this.subject.b(feed);
                }
            }
        }

        @Override
        public final void onComplete() {
            this.subject.onComplete();
        }

        @Override
        public final void onError(Throwable throwable) {
            if (this.subject.hasObservers()) {
                this.subject.onError(throwable);
            }
        }
    }
}
