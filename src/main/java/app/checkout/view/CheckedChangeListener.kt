/*
 * Turns each toggle of a compound button into a CardCheckedEvent that carries the new checked
 * state.
 */
package app.checkout.view

import android.widget.CompoundButton
import app.card.CardDelegate
import app.delegate.ViewDelegate

internal class CheckedChangeListener(private val delegate: ViewDelegate) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        (delegate as CardDelegate).onEvent(CardCheckedEvent(isChecked))
    }
}
