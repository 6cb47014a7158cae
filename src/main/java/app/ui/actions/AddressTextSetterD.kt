/*
 * Stores the held editable's current text as the address's region on each call.
 */
package app.ui.actions

import android.text.Editable
import addressinput.AddressData

class AddressTextSetterD(private val text: Editable): (AddressData) -> Unit {
    override fun invoke(address: AddressData) {
        address.region = text.toString()
    }
}
