/*
 * Watches the current match's live stats and calls a listener when the club's own score has just
 * gone up. The constructor makes sure one shared StatsRepository exists, takes a FixtureIndex for
 * the context and schedules loadStats one second later. loadStats keeps one CartSubject per
 * external fixture id in the repository's pendingRequests, pushes freshly fetched stats into it
 * and subscribes a consumer that works out the club's side and score. maybeShowBubble compares
 * that score with the last one saved in the app_shared preferences.
 */
package app.feed3

import app.feed3.MatchViewModel as FixtureIndex
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import app.config.FensatroIdLists
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed
import rxinternal.FunctionHelpers
import app.rx.ConsumerObserver as CallbackObserver
import rxschedulers.RxSchedulers
import subjects.CartSubject

class ScoreTracker(val context: Context) {

    /**
     * Both fields are filled once in init and are declared nullable, so loadStats reaches them
     * only through safe calls.
     */
    val repository: StatsRepository?
    val matchLoader: FixtureIndex?

    var listener: Listener? = null

    /**
     * This is double-checked creation. The unlocked null test skips the lock in the usual case,
     * and the second test inside the lock stops two threads that both saw null from each creating
     * a repository.
     */
    init {
        if (StatsRepository.instance == null) {
            synchronized(StatsRepository::class.java) {
                if (StatsRepository.instance == null) {
                    StatsRepository.instance = StatsRepository(context)
                }
            }
        }
        repository = StatsRepository.instance
        matchLoader = FixtureIndex.getInstance(context, "713")
        // Handler() with no argument binds to the calling thread's Looper, so the tracker must be
        // built on a Looper thread. loadStats then runs a single time on that thread, one second
        // later.
        Handler().postDelayed({ loadStats() }, 1000L)
    }

    @SuppressLint("CheckResult")
    fun loadStats() {
        val match = matchLoader?.currentMatch

        val externalFxId = match?.matchInfo?.externalId

        // With no current match or no external id, loadStats does nothing.
        if (externalFxId != null) {
            repository?.let { repo ->
                // check whether the target is in the cache
                val cachedConcept = if (repo.pendingRequests.containsKey(externalFxId)) {
                    synchronized(repo.lock) {
                        repo.pendingRequests[externalFxId]
                    }
                } else {
                    // On a miss, the new subject is stored under the id, so later calls for the
                    // same fixture reuse it instead of creating another.
                    val concept = CartSubject<StatsFeed>()
                    synchronized(repo.lock) {
                        repo.pendingRequests[externalFxId] = concept
                    }
                    concept
                }
                // Each call fetches the stats again and feeds them into the subject through
                // FeedSubjectObserver, even when the subject was already in pendingRequests.
                io.reactivex.l_2.wrapSource(repo.repository.fetchStats(externalFxId))
                    .p(RxSchedulers.io)
                    .l(RxSchedulers.computation)
                    .c(FeedSubjectObserver(cachedConcept))

                // Each call to loadStats adds one more subscriber to the subject. If the map held
                // null for the id, the safe calls skip the subscription.
                cachedConcept?.p(RxSchedulers.io)
                    ?.l(RxSchedulers.computation)
                    ?.c(
                        CallbackObserver(
                            ConsumerDelegate(
                                0,
                                { item: Any? ->
                                    val statsFeed = item as StatsFeed?
                                    val liveData = statsFeed?.liveData
                                    val matchInfo = statsFeed?.matchInfo
                                    val contestant = matchInfo?.contestant
                                    // Without a contestant list, nothing is shown.
                                    if (contestant != null) {
                                        // which side our club plays on, matched by fensatro or opta id
                                        var liveTeam = ""
                                        val fensatro = FensatroIdLists.fensatroContestantIds
                                        val opta = FensatroIdLists.optaContestantIds
                                        // The first contestant whose externalId appears in either
                                        // id list decides the side, and any position other than
                                        // "home" counts as away. If no contestant matches,
                                        // liveTeam stays empty and no bubble is shown.
                                        for (next in contestant) {
                                            val id = next.externalId ?: ""
                                            val isFensaTro = fensatro.contains(id)
                                            if (isFensaTro || opta.contains(id)) {
                                                liveTeam = if (next.position == "home") "home" else "away"
                                                break
                                            }
                                        }

                                        // A value of -1 means no score was found, and the checks
                                        // before maybeShowBubble skip it.
                                        var homeScore = -1
                                        var awayScore = -1

                                        // The score sources are tried in order:
                                        // matchDetails.scores, then liveData's homeScore and
                                        // awayScore, then scoreEntries.ft. Once scores is
                                        // non-null, the later sources are never used, even if no
                                        // period in it has both values.
                                        if (liveData?.matchDetails?.scores != null) {
                                            val scores = liveData.matchDetails.scores
                                            // prefer the total, then full time, then half time
                                            val obj = when {
                                                // A period counts only when both of its sides are
                                                // non-null. For example, total with home 2 and away
                                                // null falls through to ft.
                                                scores.total?.home != null && scores.total?.away != null -> scores.total
                                                scores.ft?.home != null && scores.ft?.away != null -> scores.ft
                                                scores.ht?.home != null && scores.ht?.away != null -> scores.ht
                                                else -> null
                                            }

                                            if (obj != null) {
                                                homeScore = obj.home!!
                                                awayScore = obj.away!!
                                            } else {
                                                homeScore = -1
                                                awayScore = -1
                                            }


                                        } else if (liveData?.homeScore != null && liveData.awayScore != null) {
                                            homeScore = liveData.homeScore!!.toInt()
                                            awayScore = liveData.awayScore!!.toInt()
                                        } else if (liveData?.scoreEntries?.ft != null && liveData.scoreEntries.ft?.homeScore != null && liveData.scoreEntries.ft?.awayScore != null) {
                                            homeScore = liveData.scoreEntries.ft?.homeScore!!
                                            awayScore = liveData.scoreEntries.ft?.awayScore!!
                                        }
                                        // Only the club's own side is passed on. For example, an
                                        // away club at 1-2 gets maybeShowBubble(2).
                                        if (liveTeam == "home") {
                                            if (homeScore != -1) maybeShowBubble(homeScore)
                                        } else if (liveTeam == "away") {
                                            if (awayScore != -1) maybeShowBubble(awayScore)
                                        }
                                    }
                                    Unit
                                }
                            ),
                            CaseConsumer(
                                0,
                                { }
                            ),
                            FunctionHelpers.emptyAction
                        )
                    )
            }
        }
    }

    /**
     * The bubble_time and bubble_score preferences carry state between calls. Example: score 1 was
     * saved 30 s ago and now 2 arrives, so show fires. Had the save been 90 s ago, nothing would
     * fire, but 2 and the current time would still be saved.
     */
    fun maybeShowBubble(score: Int) {
        val now = System.currentTimeMillis()
        val lastTime = context.getSharedPreferences("app_shared", Context.MODE_PRIVATE)
            .getLong("bubble_time", 0)

        // The default of -1 means the first call after install never fires.
        val lastScore = context.getSharedPreferences("app_shared", Context.MODE_PRIVATE)
            .getInt("bubble_score", -1)

        // notify only when the score went up within the last minute
        if (now - lastTime < 60 * 1000 && lastScore != -1 && score > lastScore)
            // If no listener has been set, nothing is shown.
            listener?.show()

        // Time and score are saved on every call, whether or not show fired. The one-minute window
        // is therefore measured from the previous call, not from the previous goal.
        context.getSharedPreferences("app_shared", Context.MODE_PRIVATE).edit().putLong("bubble_time", now).apply()
        context.getSharedPreferences("app_shared", Context.MODE_PRIVATE).edit().putInt("bubble_score", score).apply()
    }

    /**
     * Implemented by whoever shows the bubble. maybeShowBubble calls show on it.
     */
    interface Listener {
        fun show()
    }

    companion object {
        @JvmField var instance: ScoreTracker? = null
    }
}
