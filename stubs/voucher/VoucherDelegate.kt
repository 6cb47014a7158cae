// Stand-in for the Adyen voucher component's delegate (VoucherDelegate): its download and open buttons.
package voucher

import android.content.Context

interface VoucherDelegate {
    fun onButtonClicked(context: Context)

    fun openVoucher(context: Context)
}
