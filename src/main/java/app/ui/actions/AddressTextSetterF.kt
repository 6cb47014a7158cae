/*
 * Stores the held editable's current text as the address's country on each call.
 */
package app.ui.actions

import android.text.Editable
import addressinput.AddressData

class AddressTextSetterF(private val text: Editable) : (AddressData) -> Unit {
    override fun invoke(address: AddressData) {
        address.country = text.toString()
    }
}
