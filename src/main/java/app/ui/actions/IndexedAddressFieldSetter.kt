/*
 * Sets the address's city from the AddressField at a fixed index of the form input, looking it up
 * again on each call, so an index outside the collection's range fails when invoked.
 */
package app.ui.actions

import addressinput.AddressData
import addresslookup.AddressField
import com.adyen.checkout.ui.core.internal.ui.view.AddressFormInput

class IndexedAddressFieldSetter(private val input: AddressFormInput, private val index: Int) : (AddressData) -> Unit {
    override fun invoke(address: AddressData) {
        address.city = (input.f.b[index] as AddressField).value
    }
}
