/*
 * Defers voucher setup until the voucher view has been laid out, then prepares the delegate, shows
 * the copy button and fills in the code.
 */
package app.ui.click

import android.view.View
import app.voucher.state.VoucherData

// Runs once after the next layout pass and then unregisters itself.
class VoucherLayoutListener(private val view: FullVoucherView) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering first keeps layout passes triggered by the steps below from re-entering
        // this method.
        v!!.removeOnLayoutChangeListener(this)
        view.delegate.onLayoutReady(view.context, view)
        view.binding.buttonCopyCode.run {
            visibility = View.VISIBLE
        }
        // outputData() must return VoucherData here, or the cast throws.
        view.updateVoucherCode((view.delegate.outputData() as VoucherData).voucherCode)
    }
}
