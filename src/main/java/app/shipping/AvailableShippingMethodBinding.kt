package app.shipping

import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

/**
 * Binding of one shipping method row, under the short field names its row reads: a the root,
 * b the description, c the name, d the price, e the selection icon.
 */
class AvailableShippingMethodBinding(
    val a: RelativeLayout,
    val b: LabelView,
    val c: LabelView,
    val d: LabelView,
    val e: ImageView
) : ViewBinding {
    override fun getRoot(): RelativeLayout = a
}
