/*
 * Stores the held editable's current text as the address's house number on each call.
 */
package app.ui.actions

import android.text.Editable
import addressinput.AddressData

class AddressTextSetterE(private val text: Editable): (AddressData) -> Unit {
    override fun invoke(address: AddressData) {
        address.houseNumber = text.toString()
    }
}
