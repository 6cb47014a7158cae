// Stand-in for the Adyen voucher component's full voucher view (FullVoucherView): a layout with the
// context its texts are localised in.
package app.ui.click

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class FullVoucherView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var localizedContext: Context = context
}
