/*
 * A click listener that forwards its option uid, product uid and attribute value to the selection
 * view; nothing happens when that view is null.
 */
package app.customization.input

import android.view.View
import app.contract.AttributeSelectionView
import othermedia.retail.apollo.fragment.ConfigurableProductDetails

class OptionClickListener(val optionUid: String?, val productUid: String?, val listener: AttributeSelectionView?, val value: ConfigurableProductDetails.Value) : View.OnClickListener {
    override fun onClick(v: View) {
        val uid = optionUid
        listener?.selectAttributeValue(uid, productUid, value)
    }
}
