/*
 * Copies the held lookup field's value into the address's city on each call.
 */
package app.ui.actions

import addressinput.AddressData
import addresslookup.AddressField

class AddressFieldCopier(private val source: AddressField): (AddressData) -> Unit {
    override fun invoke(address: AddressData) {
        address.city = source.value
    }
}
