/*
 * Updates a match's score-prediction section from a state code handed to invoke. A code of 0 hides
 * the whole section. A code of 1 shows the open make-prediction layout with an unlocked icon and a
 * click listener, and 2 shows the locked-in layout fed by the constructor's predictor, with a
 * locked icon. A code of 3 shows the locked-in summary with an edit footer, fed by a predictor
 * fetched again from the helper's repository. Each visible state looks up its child views under
 * mainContainer by id and switches the top and bottom containers together.
 */
package app.ui

import android.view.View
import app.feed3.MatchPredictor
import app.ui.listeners.FilterClickListener
import app.ui.actions.ClickListener
import app.util.DensityUtils
import de.galvovio.west_ham_united.R
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.Prediction
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import android.widget.ImageView

class PredictionSectionUpdater(val mainContainer: View, val predictionCallbacks: MatchPredictionHelper, val scorePredictionSource: MatchPredictor, val match: Match?) : (Any?)->Unit {
    public override operator fun invoke(o: Any?) {
        // The argument must be null or an Int, or the cast throws. Only 0 reaches the else branch.
        // Null passes this test but fails every inner check, so it changes nothing, and codes
        // other than 1, 2 and 3 change nothing either.
        if (o == null || ((o as Int)).toInt() != 0) {
            if (o != null && ((o as Int)).toInt() == 2) {
                val container_bottom_make_prediction: View = mainContainer.findViewById(R.id.container_bottom_make_prediction)
                val container_bottom_locked_in: View = mainContainer.findViewById(R.id.container_bottom_locked_in)
                val container_make_prediction: View = mainContainer.findViewById(R.id.container_make_prediction)
                val container_locked_in: View = mainContainer.findViewById(R.id.container_locked_in)
                // The lock icon is tinted closed here, while states 1 and 3 tint it open, so each
                // state sets the icon itself.
                DensityUtils.setTintedImage(mainContainer.findViewById<View?>(R.id.iw_lock) as ImageView?, R.drawable.ic_lock, predictionCallbacks.neutralColor)
                val prediction: ScorePredictionData? = scorePredictionSource.prediction
                val p: Prediction? = if (prediction != null) prediction.prediction else null
                // Outcome and prediction are both null when the predictor holds no data, and they
                // are passed on as null.
                predictionCallbacks.bindOutcome(mainContainer, if (prediction != null) prediction.outcome else null, p)
                MatchPredictionHelper.bindPredictions(mainContainer, p)
                // Top and bottom both switch to locked-in. No click listener is set in this state,
                // so one attached by an earlier state stays on the container.
                container_make_prediction.visibility = View.GONE
                container_locked_in.visibility = View.VISIBLE
                container_bottom_make_prediction.visibility = View.GONE
                container_bottom_locked_in.visibility = View.VISIBLE
            } else if (o != null && ((o as Int)).toInt() == 1) {
                val container_bottom_make_prediction2: View = mainContainer.findViewById(R.id.container_bottom_make_prediction)
                val container_bottom_locked_in2: View = mainContainer.findViewById(R.id.container_bottom_locked_in)
                val lv_section_bottom: LabelView = mainContainer.findViewById(R.id.lv_section_bottom)
                val container_make_prediction2: View = mainContainer.findViewById(R.id.container_make_prediction)
                val container_locked_in2: View = mainContainer.findViewById(R.id.container_locked_in)
                val iv_lock: ImageView = mainContainer.findViewById(R.id.iw_lock)
                // The code 9 here and 10 in state 3 are passed through to the listeners unchanged.
                mainContainer.setOnClickListener(FilterClickListener(9, predictionCallbacks, match))
                lv_section_bottom.setText("Predict Score")
                container_make_prediction2.visibility = View.VISIBLE
                container_locked_in2.visibility = View.GONE
                container_bottom_make_prediction2.visibility = View.VISIBLE
                container_bottom_locked_in2.visibility = View.GONE
                DensityUtils.setTintedImage(iv_lock, R.drawable.ic_lock_open, predictionCallbacks.neutralColor)
            } else if (o != null && ((o as Int)).toInt() == 3) {
                // This state fetches the predictor again from the helper's repository rather than
                // using scorePredictionSource. With no repository, the chain yields nulls and
                // bindOutcome receives a null outcome and prediction.
                val predictor: MatchPredictor? = predictionCallbacks.fensatroRepository?.getPrediction(predictionCallbacks.context, match)
                val prediction2: ScorePredictionData? = if (predictor != null) predictor.prediction else null
                val predict: Prediction? = if (prediction2 != null) prediction2.prediction else null
                val container_bottom_make_prediction3: View = mainContainer.findViewById(R.id.container_bottom_make_prediction)
                val container_bottom_locked_in3: View = mainContainer.findViewById(R.id.container_bottom_locked_in)
                val iv_lock2: ImageView = mainContainer.findViewById(R.id.iw_lock)
                val lv_section_bottom2: LabelView = mainContainer.findViewById(R.id.lv_section_bottom)
                val container_make_prediction3: View = mainContainer.findViewById(R.id.container_make_prediction)
                val container_locked_in3: View = mainContainer.findViewById(R.id.container_locked_in)
                mainContainer.setOnClickListener(ClickListener(10, predictionCallbacks, match))
                predictionCallbacks.bindOutcome(mainContainer, if (prediction2 != null) prediction2.outcome else null, predict)
                MatchPredictionHelper.bindPredictions(mainContainer, predict)
                lv_section_bottom2.setText("Edit prediction")
                // This is a mixed layout: the top shows the locked-in prediction, while the bottom
                // keeps the make-prediction footer, now labelled for editing.
                container_make_prediction3.visibility = View.GONE
                container_locked_in3.visibility = View.VISIBLE
                container_bottom_make_prediction3.visibility = View.VISIBLE
                container_bottom_locked_in3.visibility = View.GONE
                DensityUtils.setTintedImage(iv_lock2, R.drawable.ic_lock_open, predictionCallbacks.neutralColor)
            }
        } else {
            mainContainer.visibility = View.GONE
        }
    }
}
