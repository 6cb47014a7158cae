/*
 * Hands out one MatchPredictor per match, keyed by the match's legacy id and created on first
 * request. Construction makes sure the shared ScorePredictionRepository, AuthSession and
 * FixtureCache singletons exist, each made under a lock on its class if absent. It also takes the
 * main MatchViewModel from the fixture cache. A new predictor starts loading its prediction at
 * once, and later requests for the same id get that object even while its load is still running.
 */
package app.feed3

import android.content.Context
import app.feeds.ScorePredictionRepository
import app.session.AuthSession
import io.reactivex.schedulers.Schedulers
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

class PredictionManager(val context: Context) {
    companion object {
        var instance : PredictionManager? = null
    }
    interface ScorePredictionListener {
        fun onScorePredictions(predictions: List<ScorePredictionData>)
        fun onError()
    }

    /**
     * LineupSuccessCallback and LineupErrorHandler report to this listener.
     */
    interface LineupPredictionListener {
        fun onLineupPredictions(predictions: List<LineupPredictionData>)
        fun onError()
    }

    val predictionStore: ScorePredictionRepository?
    val accountClient: AuthSession?
    val matchViewModel: MatchViewModel?
    private val predictions = HashMap<String?, MatchPredictor?>()
    /**
     * Guards the predictions map, which only getPrediction reads or writes.
     */
    private val lock = Any()

    init {
        if (ScorePredictionRepository.instance== null) {
            synchronized(ScorePredictionRepository::class.java) {
                if (ScorePredictionRepository.instance == null) {
                    ScorePredictionRepository.instance = ScorePredictionRepository(context)
                }
            }
        }
        predictionStore = ScorePredictionRepository.instance
        if (AuthSession.instance == null) {
            synchronized(AuthSession::class.java) {
                if (AuthSession.instance == null) {
                    AuthSession.instance = AuthSession(context)
                }
            }
        }
        accountClient = AuthSession.instance
        if (FixtureCache.instance == null) {
            synchronized(FixtureCache::class.java) {
                if (FixtureCache.instance == null) {
                    FixtureCache.instance = FixtureCache(context)
                }
            }
        }
        val factory = if (FixtureCache.instance != null) FixtureCache.instance else null
        // getMainCache creates the main model on first use, so constructing this manager can also
        // create it.
        matchViewModel = factory?.getMainCache()
    }

    /**
     * Returns null when the match, its matchInfo or its legacyId is null. Lookup and creation both
     * run under the lock, so concurrent calls for one id share a single predictor.
     */
    fun getPrediction(context: Context, liveMatch: Match?): MatchPredictor? {
        synchronized(lock) {
            if (liveMatch != null && liveMatch.matchInfo != null && liveMatch.matchInfo.legacyId != null) {
                val id = liveMatch.matchInfo.legacyId
                if (predictions.containsKey(id)) {
                    return predictions[id]
                } else {
                    val predictor = MatchPredictor(context)
                    predictor.match = liveMatch
                    // subscribe() starts the load on the io scheduler and returns without waiting.
                    // The predictor is cached and returned before its prediction arrives.
                    predictor.loadPrediction(liveMatch).subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.computation())
                            .subscribe()
                    if (!predictions.containsKey(id)) predictions[id] = predictor
                    return predictor
                }
            }
            return null
        }
    }

}
