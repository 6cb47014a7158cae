package app.feed3

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken
import app.feed3.ScorePredictionUpdater as ScorePredictionLoadedHandler
import app.feed3.ScorePredictionErrorHandler2 as ScorePredictionLoadErrorHandler
import app.feed3.BaseCleanupTask as PredictorRefreshAction

/**
 * The signed-in path of ScorePredictionSubscriber: with the session's token the user's prediction
 * for the match is loaded as the anonymous path loads it, the token going as a bearer header
 * (as AuthTokenFetchLambda does for line-ups). A null token throws.
 */
class ScorePredictionListSuccessHandler(
    val owner: MatchPredictor,
    val matchId: String,
    val userId: String
) : (AuthToken?) -> Unit {
    override fun invoke(token: AuthToken?) {
        val authorization = "Bearer " + token!!.accessToken
        // Without a store no request is made.
        val store = owner.store ?: return
        val loadedHandler = ScorePredictionLoadedHandler(owner)
        val loadErrorHandler = ScorePredictionLoadErrorHandler()
        store.loadScorePrediction(matchId, userId, "", authorization)
            .subscribeOn(td.a_2.c)
            .observeOn(td.a_2.b)
            .subscribe(
                { loadedHandler(it) },
                { loadErrorHandler(it) },
                PredictorRefreshAction(owner, 0)
            )
    }
}
