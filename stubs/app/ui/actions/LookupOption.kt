// Stand-in for the Adyen UI core's address lookup row model (LookupOption): the address it shows and
// whether that row is loading.
package app.ui.actions

import app.support.LookupAddress

data class LookupOption(val address: LookupAddress, val isLoading: Boolean = false)
