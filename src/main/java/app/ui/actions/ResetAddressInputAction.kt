package app.ui.actions

import app.lookup.AddressLookupState
import checkout.core.AddressInputData

/**
 * Applies the held address to AddressInputData, or clears its fields when there is none.
 *
 * @property addressState The state holding the address to apply.
 */
class ResetAddressInputAction(val addressState: AddressLookupState.AddressHolder) : (AddressInputData) -> Unit {
    /**
     * Copies the held address into the given AddressInputData, or resets its fields to empty strings.
     *
     * @param object The AddressInputData object to be updated.
     */
    override fun invoke(`object`: AddressInputData) {
        // With a held address, every field comes from copyFrom. Otherwise all seven fields become
        // empty strings, so no value from an earlier address remains.
        addressState.address?.let { address ->
            `object`.copyFrom(address)
        } ?: run {
            `object`.country = ""
            `object`.street = ""
            `object`.houseNumber = ""
            `object`.postalCode = ""
            `object`.city = ""
            `object`.stateOrProvince = ""
            `object`.district = ""
        }
    }
}
