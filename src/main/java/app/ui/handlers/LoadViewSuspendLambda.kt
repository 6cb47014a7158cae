package app.ui.handlers

import address.LookupState
import com.adyen.checkout.ui.core.AdyenComponentView

class LoadViewSuspendLambda(
    private val this_: AdyenComponentView,
    private val state: LookupState
) {
    /**
     * Only the Empty state clears the view. A null c_3 is skipped.
     */
    suspend fun invokeSuspend() {
        // Clear the lookup view once the state is empty.
        if (state == LookupState.Empty) {
            this_.c_3?.clear()
        }
    }
}
