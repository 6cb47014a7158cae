/*
 * Keeps one ContestantDataSource per contestant id and starts a background fixtures fetch for each
 * one. Construction registers "713", fetches its fixtures, then does the same for every id in
 * FensatroIdLists. All map access goes through lock.
 */
package app.feeds

import android.content.Context
import app.cache.MatchStore
import app.config.FensatroIdLists
import app.rx.AppSchedulers
import io.reactivex.disposables.Disposable

class FixtureRepository(context: Context) : MatchStore(context) {
    var pendingSubscription: Disposable? = null
    val defaultContestantId: String = "713"
    val contestants: HashMap<String, ContestantDataSource> = hashMapOf()
    val lock = Any()

    init {
        // If the configured list also holds "713", no second source is created, but its fixtures
        // are fetched again.
        registerContestant("713")
        loadFixtures("713")
        loadConfiguredContestants()
    }

    /**
     * Creates a source only for an unseen id, so repeated calls with "713" keep the first
     * instance.
     */
    fun registerContestant(id: String) {
        synchronized(lock) {
            if (!contestants.contains(id)) {
                contestants[id] = ContestantDataSource(context, id)
            }
        }
    }

    val defaultContestant: ContestantDataSource?
        get() {
            // registerContestant takes the same lock again; JVM monitors are reentrant, so this
            // nesting does not block.
            synchronized(lock) {
                registerContestant(defaultContestantId)
                return contestants[defaultContestantId]
            }
        }

    /**
     * Registers the id on demand, so any id passed here gets a source and the lookup that follows
     * finds it.
     */
    fun getContestant(id: String): ContestantDataSource? {
        synchronized(lock) {
            registerContestant(id)
            return contestants[id]
        }
    }

    fun loadFixtures(contestantId: String) {
        // The subscription is dropped once the first result or error arrives
        var subscription: Disposable? = null
        subscription = getContestant(contestantId)?.getFixtures()
            ?.subscribeOn(AppSchedulers.background)
            ?.subscribe({
                subscription?.dispose()
            }, {
                subscription?.dispose()
            })
        // Only the latest subscription is kept; after loading "713" and two configured ids, this
        // holds the third.
        pendingSubscription = subscription
    }

    fun loadConfiguredContestants() {
        val ids = FensatroIdLists.fensatroContestantIds
        // An empty list leaves only the default contestant registered.
        if (ids.isEmpty()) return
        ids.forEach {
            registerContestant(it)
            loadFixtures(it)
        }
    }

    companion object {
        @JvmField var instance: FixtureRepository? = null
    }
}
