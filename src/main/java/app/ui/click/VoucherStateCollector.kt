/*
 * Turns voucher image states collected from a flow into short user messages. Each text is looked
 * up through the view's localized context but shown with its ordinary context.
 */
package app.ui.click

import app.util.MessageUtils
import app.voucher.state.VoucherState
import de.galvovio.west_ham_united.R
import kotlinx.coroutines.flow.FlowCollector

// Shows a localized message for each voucher image event.
class VoucherStateCollector(private val view: FullVoucherView) :
    FlowCollector<VoucherState> {

    override suspend fun emit(value: VoucherState) {
        // Failed is matched by type, so every Failed instance shows the same message whatever it
        // holds, while states matching no branch show nothing.
        when {
            value == VoucherState.Saved -> MessageUtils.show(
                view.context,
                view.localizedContext.getString(R.string.checkout_voucher_image_saved)
            )
            value == VoucherState.PermissionDenied -> MessageUtils.show(
                view.context,
                view.localizedContext.getString(R.string.checkout_voucher_permission_denied)
            )
            value is VoucherState.Failed -> {
                MessageUtils.show(
                    view.context,
                    view.localizedContext
                        .getString(R.string.checkout_voucher_image_failed)
                )
            }
        }

    }
}
