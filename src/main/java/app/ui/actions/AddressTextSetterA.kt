/*
 * Stores the held editable's current text as the address's street on each call.
 */
package app.ui.actions

import android.text.Editable
import addressinput.AddressData

class AddressTextSetterA(private val text: Editable): (AddressData) -> Unit {
    override fun invoke(address: AddressData) {
        address.street = text.toString()
    }
}
