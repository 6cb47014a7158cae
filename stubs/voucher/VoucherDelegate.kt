// Stand-in for the Adyen voucher component's delegate (VoucherDelegate): its download/open button.
package voucher

import android.content.Context

interface VoucherDelegate {
    fun onButtonClicked(context: Context)
}
