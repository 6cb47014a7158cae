package app.feed3

import app.feeds.ClubFeedRepository

import adapter.FixtureItem
import adapter.ListItem
import android.content.Context
import app.cache.StatsFeedCache
import app.feeds.NewsRepository
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import app.feed5.AdItem
import app.league.DateRangeQueries
import app.rx.ConsumerObserver
import app.rx.functions.RxFunctions
import app.scheduling.Schedulers
import callbacks.Callbacks
import com.google.android.gms.ads.AdView
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Base of the app's shared data loaders (DefaultRepository, SingleCache, InstanceRegistry,
 * SettingsRepository, CachedRepository): each is built with the context it loads with, null for the
 * singletons. Its per-key subject cache and its news and match repositories come with the list
 * items (ListItem) and app.feeds' repositories that they hold.
 */
open class BaseTeamLoader(val context: Context?) {
    /** The fixtures view model whose tapped row (position) and matches the match sections read. */
    @JvmField var fixtureData: MatchViewModel? = null
    /** The title of the section built around the tapped fixture. */
    @JvmField var fixtureTitle: String? = null

    /** One list subject per screen key (or match id), kept so later loads reuse it. */
    @JvmField val cache: HashMap<String, ud.a_2<List<ListItem>>> = HashMap(0)

    /** The shared news repository (news categories), made with this loader's context. */
    val repository: NewsRepository by lazy { NewsRepository.getInstance(context) }

    /** The shared stats repository, made with this loader's context when none exists yet. */
    val statsRepository: StatsRepository by lazy {
        if (StatsRepository.instance == null) {
            synchronized(StatsRepository::class.java) {
                if (StatsRepository.instance == null) {
                    StatsRepository.instance = StatsRepository(context)
                }
            }
        }
        StatsRepository.instance!!
    }

    /** The shared match list repository (a day's matches around one match); null without a context. */
    val scheduleStore: MatchRepository? by lazy {
        if (MatchRepository.instance == null && context != null) {
            synchronized(MatchRepository::class.java) {
                if (MatchRepository.instance == null) {
                    MatchRepository.instance = MatchRepository(context)
                }
            }
        }
        MatchRepository.instance
    }

    /** The shared club timeline repository, whose entries linked to a match are its stories. */
    val matchRepository: ClubFeedRepository? by lazy {
        if (ClubFeedRepository.instance == null && context != null) {
            synchronized(ClubFeedRepository::class.java) {
                if (ClubFeedRepository.instance == null) {
                    ClubFeedRepository.instance = ClubFeedRepository(context)
                }
            }
        }
        ClubFeedRepository.instance
    }

    /** The stats repository's per-match stats feed cache. */
    val statsFeedCache: StatsFeedCache get() = statsRepository.repository

    /**
     * Runs the sources one after another (an error does not stop the rest), gathers every list
     * they emit into one list and hands it to the subject when they are done, or after an error what
     * was gathered. The subject is not completed: the screens keep it and hand it each later load.
     */
    fun loadTeams(subject: ud.a_2<List<ListItem>>?, sources: List<ObservableSource<*>>) {
        val target = subject!!
        val items = ArrayList<ListItem>(0)
        io.reactivex.l_2.f<Any?>(sources).p(Schedulers.io).c(object : io.reactivex.p_2<Any?> {
            override fun a(d: Disposable) {
                items.clear()
            }

            override fun b(t: Any?) {
                @Suppress("UNCHECKED_CAST")
                if (t != null) items.addAll(t as List<ListItem>)
            }

            override fun onError(e: Throwable) {
                target.onNext(items)
            }

            override fun onComplete() {
                target.onNext(items)
            }
        })
    }

    /**
     * The latest tab's news: the news categories as category cards (type 0), passed on once they
     * arrive; an error passes the cards gathered so far. Either way the source then completes.
     */
    fun getLatestNews(emitter: ObservableEmitter<List<ListItem>>) {
        val items = ArrayList<ListItem>(0)
        val callback = emitter as pc.d_2.a_2<List<ListItem>>
        repository.getNewsCategories()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .subscribe(NewsListUpdater(this, callback, items), NewsErrorHandler(callback, items))
    }

    /** One banner row (AdItem) for the given ad unit; the adapter loads it when it is bound. */
    fun getAdvert(adUnitId: String, emitter: ObservableEmitter<List<ListItem>>) {
        val adView = AdView(context!!)
        adView.setAdUnitId(adUnitId)
        emitter.onNext(arrayListOf<ListItem>(AdItem(adView)))
        emitter.onComplete()
    }

    /**
     * Today's matches (UTC day) as one live scores card (MatchListConsumer); no matches complete
     * without a card, an error passes what was gathered.
     */
    fun getLatestMatches(emitter: ObservableEmitter<List<ListItem>>) {
        val items = ArrayList<ListItem>(0)
        val callback = emitter as Callbacks.Emitter<List<ListItem>>
        val today = DateRangeQueries.dayRangeQuery(ZonedDateTime.now(ZoneId.of("UTC")))
        scheduleStore!!.loadMatches(100, today?.range, null)!!
            .p(Schedulers.io)
            .l(Schedulers.main)
            .c(ConsumerObserver<Any>(MatchListConsumer(items, 100, callback),
                ListFallbackHandler(callback, items),
                RxFunctions.emptyAction))
    }

    /**
     * The explore screen's news: the news categories as one group (NewsGroupHandler), waited for
     * on the caller's thread; an error or no categories give the groups gathered so far.
     */
    fun loadNewsExplorer(): List<ListItem> {
        val items = ArrayList<ListItem>(0)
        return io.reactivex.Maybe.create<List<ListItem>> { emitter ->
            val handler = NewsGroupHandler(this, emitter, items)
            repository.getNewsCategories().subscribe({ handler(it) }, { emitter.onSuccess(items) }, { emitter.onComplete() })
        }.blockingGet(items)
    }

    companion object {
        /** True for the four match rows (types 1 to 4), false for month headings. */
        @JvmStatic
        fun isMatchItem(item: FixtureItem): Boolean = item.type in 1..4
    }
}
