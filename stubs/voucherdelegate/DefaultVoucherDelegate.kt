// Stand-in for the Adyen voucher component's default delegate: no voucher action is ever handled
// here (payments answer unpaid), so its output has no reference and its buttons do nothing.
package voucherdelegate

import android.content.Context
import voucher.VoucherDelegate
import voucherdata.VoucherData

class DefaultVoucherDelegate : VoucherDelegate {
    fun outputData(): VoucherData = VoucherData(null)

    override fun onButtonClicked(context: Context) {}

    override fun openVoucher(context: Context) {}
}
