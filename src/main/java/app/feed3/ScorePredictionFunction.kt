/*
 * Stores received prediction data on the MatchPredictor, asks it to update its state, and reports
 * success if a callback was given.
 */
package app.feed3

import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

class ScorePredictionFunction(
      val owner: MatchPredictor,
      val onDone: MatchPredictor.PredictionCallback?
   ) : Function1<ScorePredictionData, Unit> {
   override fun invoke(data: ScorePredictionData) {
      this.owner.prediction = data
      this.owner.updateState()
      if (this.onDone != null) {
         this.onDone.onSuccess()
      }

   }
}
