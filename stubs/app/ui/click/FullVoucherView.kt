// Stand-in for the Adyen voucher component's full voucher view (FullVoucherView): a layout with the
// context its texts are localised in, its delegate, its copy-code button and that button's listener.
package app.ui.click

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import voucher.VoucherDelegate
import voucherdelegate.DefaultVoucherDelegate

class FullVoucherView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var localizedContext: Context = context
    var delegate: VoucherDelegate = DefaultVoucherDelegate()
    val binding = Binding(View(context))

    class Binding(val buttonCopyCode: View)

    fun setCodeListener(listener: View.OnClickListener?) {
        binding.buttonCopyCode.setOnClickListener(listener)
    }
}
