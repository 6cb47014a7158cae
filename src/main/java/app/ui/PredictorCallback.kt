/*
 * Ends a score prediction submission. Either outcome hides the predictor view's loading spinner.
 * Success also dismisses the referenced dialog if one is set, while an error shows a short toast
 * using the host's context.
 */
package app.ui

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.feed3.MatchPredictor
import de.galvovio.awesthamlib.wba_widgets.WbaScorePredictorView
import kotlin.jvm.internal.Ref

class PredictorCallback(
    val predictorView: WbaScorePredictorView,
    val dialogRef: Ref.ObjectRef<out AlertDialog?>,
    val host: MatchPredictionHelper
) : MatchPredictor.PredictionCallback {
    override fun onSuccess() {
        predictorView.setVisibilityLoadSpinner(false)
        dialogRef.element?.dismiss()
    }

    override fun onError() {
        predictorView.setVisibilityLoadSpinner(false)
        Toast.makeText(host.context, "Error, please try later...", Toast.LENGTH_SHORT).show()
    }
}
