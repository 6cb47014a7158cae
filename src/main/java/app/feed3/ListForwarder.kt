package app.feed3

import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

/**
 * Hands a list of score predictions to the listener's onScorePredictions().
 */
class ListForwarder(listener: PredictionManager.ScorePredictionListener?) : Function1<MutableList<ScorePredictionData>?, Unit> {
    val callback: PredictionManager.ScorePredictionListener? = listener

    override fun invoke(p1: MutableList<ScorePredictionData>?) {
        // With a null listener the call is skipped and the !! on the list is never evaluated.
        callback?.onScorePredictions(p1!!)
    }
}
