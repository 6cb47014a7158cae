/*
 * Supplies match stats feeds by merging the database copy with a throttled remote fetch, and
 * shares one cached stream per match id among callers. StatsFeedSaver stores each remote feed
 * before the merge. Every emitted feed then goes through StatsFeedProcessor, which records it in
 * feedsById under lock, registers its contestants and saves a Match to the match store.
 * Consecutive feeds with identical Gson JSON are dropped, and doFinally runs a DispatchTask when
 * the stream ends or is disposed. The fields database, optaRequestFactory and matchStore are set
 * from outside; the remote path needs the factory and the processor needs the store to be
 * non-null.
 */
package app.cache

import android.content.Context
import android.util.Log
import app.cache.MatchStore as IMatchStore
import app.feed3.DispatchTask
import app.network.NetworkUtils
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.functions.BiPredicate
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import othermedia.android.clubcast_lib.club_cast_network.opta.OptaRequest
import othermedia.android.clubcast_lib.club_cast_network.opta.OptaRequestFactory
import othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed

open class StatsFeedCache(context: Context) : TimedThrottle(context) {

    /**
     * Sent as the first argument of getStats on every remote fetch, even while it is still null.
     */
    @JvmField var currentRequestId: String? = null
    @JvmField var optaRequestFactory: OptaRequestFactory? = null
    @JvmField var database: FensaTroDatabase? = null
    @JvmField var matchStore: IMatchStore? = null

    val statsListKey = "stats_list"
    val lock = Object()
    /**
     * Holds the latest processed feed per match id; writes happen under lock.
     */
    val feedsById: HashMap<String, StatsFeed> = hashMapOf()
    /**
     * This is always true, so every remote request asks with "yes".
     */
    val enabled = true
    /**
     * fetchStats adds one stream per match id, and while an entry is present, later calls for that
     * id get the same cached stream back.
     */
    val pendingRequests = ConcurrentHashMap<String, Observable<StatsFeed>>()

    /** A match's line-ups come with its stats feed (LineupListActivity). */
    fun getLineups(matchId: String?): io.reactivex.l_2<StatsFeed> = io.reactivex.l_2.wrapSource(fetchStats(matchId))

    fun fetchStats(matchId: String?): Observable<StatsFeed> {

        // 1. Check matchId
        if (matchId.isNullOrBlank()) {
            Log.e("Error", "Invalid matchId")
            // A null or blank id completes at once, without querying the database or the network.
            return Observable.empty()
        }

        // 2. if exists in pending requests on going then return that observable
        pendingRequests[matchId]?.let {
            Log.d("Request", "Returning existing request for matchId: $matchId")
            // A late subscriber to this stream replays what it has already emitted, because of
            // cache().
            return it
        }

        // For example, match id "m1" gives the throttle key "stats_listm1".
        val requestKey = "$statsListKey$matchId"
        val sources = arrayListOf<Observable<StatsFeed>>()

        // Search in cache
        val cached = database?.feedDao()?.getById(matchId)?.observeOn(Schedulers.io())?.toObservable()
        // When database is null, there is no cached source and only the remote fetch can supply a
        // feed.
        cached?.let { @Suppress("UNCHECKED_CAST") sources.add(it as Observable<StatsFeed>) }

        // 2. Remote Sources
        val refresh = if (enabled) "yes" else "no"
        // When the network is down or the key is not acquired, the key is released and no remote
        // source is added.
        val remote: Observable<StatsFeed>? = if (NetworkUtils.isNetworkAvailable(context) && tryAcquireDefault(requestKey)) {

            // Search remotely
            (optaRequestFactory!!.createService(null) as OptaRequest)
                .getStats(currentRequestId, matchId, refresh)
                .map(StatsFeedSaver(matchId, this)::invoke)
        } else {
            releaseAcquired(requestKey)
            null
        }
        remote?.let {
            sources.add(it)
        }

        // This happens only when database is null and no remote fetch was started.
        if (sources.isEmpty()) {
            return Observable.empty()
        }

        // merge emits from whichever source delivers first, so the stored row and the remote feed
        // can arrive in either order.
        val observableFeed = Observable.merge(sources)
            .subscribeOn(Schedulers.io())
            .filter(FirstMatchingFeedFilter::invoke)
            .map(StatsFeedProcessor(matchId, this)::invoke)
            // Feeds with the same JSON content are emitted only once
            .distinctUntilChanged(BiPredicate<StatsFeed, StatsFeed> { oldFeed, newFeed ->
                val oldJson: String = Gson().toJson(oldFeed)
                val newJson: String = Gson().toJson(newFeed)
                // Both feeds are serialised with a fresh Gson on each emission, so this check
                // costs more as feeds grow.
                oldJson == newJson
            })
            .doFinally(DispatchTask(1, matchId, this))
            .cache()

        // Stored before anyone subscribes. Because of cache(), the upstream runs once on the first
        // subscription and every later subscriber shares it.
        pendingRequests[matchId] = observableFeed
        return observableFeed
    }

    /**
     * Accepts every feed, so the filter step drops nothing.
     */
    object FirstMatchingFeedFilter : (StatsFeed) -> Boolean {
        override fun invoke(p1: StatsFeed): Boolean {
            return true
        }
    }

    class StatsFeedProcessor(
        private val matchId: String,
        private val cache: StatsFeedCache
    ) : Function1<StatsFeed, StatsFeed> {
        override fun invoke(p1: StatsFeed): StatsFeed {
            val `$this$doOnSuccess` = p1
            Log.d("Processing", "Processing statsFeed: ${`$this$doOnSuccess`.matchInfo?.externalId}")
            // The map write is synchronised on lock, because processing runs on io threads.
            synchronized(cache.lock) {
                cache.feedsById[matchId] = `$this$doOnSuccess`
            }
            val matchInfo = `$this$doOnSuccess`.matchInfo
            val liveData = `$this$doOnSuccess`.liveData
            // Without both matchInfo and liveData, the feed is only recorded in feedsById and no
            // match is saved.
            if (matchInfo != null && liveData != null) {
                val feedUrlString = matchInfo.externalId
                val matchLive: Match = Match()
                matchLive.matchInfo = (matchInfo)
                matchLive.liveData = (liveData)

                //Save nested objects
                if (matchInfo.contestant != null) {
                    var contestantlist: List<Contestant?>?
                    contestantlist = matchInfo.contestant
                    if (contestantlist != null && contestantlist.isNotEmpty()) {
                        var i2 = 0
                        val iCount2 = contestantlist.size
                        // Each non-null contestant that has an id gets that id as its external id
                        // and is registered in ContestantCache. Null entries and entries without
                        // an id are skipped.
                        while (i2 < iCount2) {
                            val contestant = contestantlist[i2]
                            if (contestant != null && contestant.id != null) {
                                val id: String? = contestant.id
                                contestant.setExternalId(contestant.id)
                                ContestantCache.cacheContestant(id!!, contestant, 0)
                            }
                            ++i2
                        }
                    }
                }

                // The match is saved under matchInfo.externalId, and matchStore must be non-null
                // here.
                cache.matchStore!!.saveMatch(1, feedUrlString, matchLive)
            }
            return `$this$doOnSuccess`
        }
    }
}
