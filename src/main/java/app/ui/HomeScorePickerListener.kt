/*
 * Stores the home picker's selected id as an integer in a shared int reference; a null id leaves
 * it unchanged.
 */
package app.ui

import de.galvovio.awesthamlib.wba_widgets.numberPicker.NumberPickerView
import kotlin.jvm.internal.Ref

class HomeScorePickerListener(val homeScoreRef: Ref.IntRef) : NumberPickerView.OnValueSelectedListener {
    override fun onValueSelected(id: String?) {
        id?.also {
            homeScoreRef.element = it.toInt()
        }
    }
}
