/*
 * Stores the held editable's current text as the address's postcode on each call.
 */
package app.ui.actions

import android.text.Editable
import addressinput.AddressData

class AddressTextSetterB(private val text: Editable): (AddressData) -> Unit {
    override fun invoke(address: AddressData) {
        address.postcode = text.toString()
    }
}
