/*
 * Sets a label's colour and a view's click handling from an integer toggle state, using colours
 * from the palette.
 */
package app.ui

import app.checkout.view.ButtonClickListener
import de.galvovio.west_ham_united.ui.lineupPredictor.LineupPredictionActivity.OnActionListener as ClickListenerFactory
import de.galvovio.west_ham_united.ui.lineupPredictor.LineupPredictionActivity.OnActionListener
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import android.view.View
import app.ui.MatchHeaderBinder as ColorPalette

class ToggleColorHandler(private val valueLabel: LabelView,
                         private val palette: ColorPalette,
                         private val clickTarget: View,
                         clickListenerFactory: ClickListenerFactory
) : (Int?) -> Unit {

    private val action: OnActionListener = clickListenerFactory

    override fun invoke(toggleState: Int?) {
        when (toggleState) {
            // State 0 colours the label with fillPrimaryColor and makes clickTarget clickable
            // through a ButtonClickListener built around action.
            0    -> {
                valueLabel.setTextColor(palette.fillPrimaryColor)
                clickTarget.setOnClickListener(
                        ButtonClickListener(action, 16))
            }
            // State 1 uses tertiaryLabelColorAlt and clears the click listener. Null or any other
            // value leaves both the label and the listener unchanged.
            1    -> {
                valueLabel.setTextColor(palette.tertiaryLabelColorAlt)
                clickTarget.setOnClickListener(null)
            }
        }
    }

}
