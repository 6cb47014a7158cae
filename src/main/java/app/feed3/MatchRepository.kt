/*
 * Hands out subjects of match rows, one per fixture id and mode, and starts a remote fetch whose
 * result MatchListObserver turns into rows. The constructor makes sure the shared remote source
 * and the fixture cache exist, creating each lazily. Subjects are looked up and stored under
 * cacheLock, while requestLock guards the rank map that the observer reads.
 */
package app.feed3

import app.feed3.MatchViewModel as FixtureIndex
import android.content.Context
import app.feeds.MatchListRepository
import app.league.DateRangeQueries
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import rj.Match2
import app.scheduling.Schedulers
import subjects.CartSubject

class MatchRepository(context: Context) : DateRangeQueries() {
    val requestLock: Any = Any()
    val cacheLock: Any = Any()
    val remote: MatchListRepository
    /**
     * Keyed by tournament calendar external id; MatchListObserver reads it under requestLock.
     */
    val competitionRanks: HashMap<String, Int>
    val pendingRequests: HashMap<String, CartSubject<List<Match2>>>
    val preferences: FixtureIndex?

    init {
        // shared remote source, created once
        if (MatchListRepository.instance == null) {
            // The second null check inside the lock stops two threads from both creating an
            // instance.
            synchronized(MatchListRepository::class.java) {
                if (MatchListRepository.instance == null) {
                    MatchListRepository.instance = MatchListRepository(context)
                }
            }
        }
        remote = MatchListRepository.instance!!
        competitionRanks = HashMap<String, Int>(0)
        pendingRequests = HashMap<String, CartSubject<List<Match2>>>(0)
        if (FixtureCache.instance == null) {
            synchronized(FixtureCache::class.java) {
                if (FixtureCache.instance == null) {
                    FixtureCache.instance = FixtureCache(context)
                }
            }
        }
        val cache = FixtureCache.instance
        preferences = cache?.getMainCache()
    }

    fun loadMatches(type: Int, fixtureId: String?, match: Match?): CartSubject<List<Match2>>? {
        // A missing fixture id returns a new subject that is already in error, and no fetch
        // starts.
        if (fixtureId == null) {
            val subject = CartSubject<List<Match2>>()
            subject.onError(Throwable("error"))
            return subject
        }
        // For example, fixture "abc" with type 100 uses the key "abcshort"; any other type uses
        // the bare id.
        val key =
            when (type) {
                100 -> fixtureId + "short"
                110 -> fixtureId + "full"
                120 -> fixtureId + "filtered"
                else -> fixtureId
            }
        val result: CartSubject<List<Match2>>?
        result = synchronized(this.cacheLock) {
            // Callers with the same key share one subject, so all of them see the rows from every
            // later fetch.
            if (this.pendingRequests.containsKey(key)) {
                this.pendingRequests[key]
            } else {
                val created = CartSubject<List<Match2>>()
                this.pendingRequests[key] = created
                created
            }
        }
        // A fetch runs on every call, even when the subject is reused.
        val matchList = synchronized(this.remote) { this.remote.fetchMatchList(fixtureId) }
        matchList
            .p(Schedulers.io)
            .l(Schedulers.main)
            .c(MatchListObserver(result, this, match, type))
        val ref = result
        return ref
    }

    companion object {
        @JvmField
        var instance: MatchRepository? = null
    }
}
