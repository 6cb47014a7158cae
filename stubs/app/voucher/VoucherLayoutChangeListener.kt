// Stand-in for the Adyen voucher view's one-shot layout listener: after the next layout pass it
// unregisters itself and shows the copy-code button again.
package app.voucher

import android.view.View
import app.ui.click.FullVoucherView

class VoucherLayoutChangeListener(private val view: FullVoucherView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v?.removeOnLayoutChangeListener(this)
        view.binding.buttonCopyCode.visibility = View.VISIBLE
    }
}
