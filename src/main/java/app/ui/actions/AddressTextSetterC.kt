/*
 * Stores the held editable's current text as the address's city on each call.
 */
package app.ui.actions

import android.text.Editable
import addressinput.AddressData

class AddressTextSetterC(private val text: Editable): (AddressData) -> Unit {
    override fun invoke(address: AddressData) {
        address.city = text.toString()
    }
}
