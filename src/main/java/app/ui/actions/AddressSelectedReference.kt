package app.ui.actions

import app.support.LookupAddress

/**
 * Forwards an address selected by the user to the view's address lookup delegate.
 *
 * @property selectedRef The AddressLookupView whose delegate receives the address.
 */
class AddressSelectedReference(private val selectedRef: AddressLookupView) : (LookupAddress) -> Unit {
    override fun invoke(address: LookupAddress) {
        // The address is forwarded unchanged, and any result of isSelected is ignored.
        selectedRef.addressLookupDelegate.isSelected(address)
    }
}
