// Stand-in for the Adyen address lookup view (AddressLookupView) as the click dispatchers see it:
// its lookup delegate's manual-entry, find-address and progress calls.
package app.ui.actions

interface AddressLookupHost {
    val addressLookupDelegate: Delegate

    interface Delegate {
        fun onManualEntrySelected()

        fun hideProgress()

        fun onFindAddressClicked()
    }
}
