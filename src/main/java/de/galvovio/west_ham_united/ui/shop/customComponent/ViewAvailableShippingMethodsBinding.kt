package de.galvovio.west_ham_united.ui.shop.customComponent

import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding

/** Binding of the shipping methods block: its root and the container the method rows go in. */
class ViewAvailableShippingMethodsBinding(
    val rootLayout: RelativeLayout,
    val deliveryMethodsContainer: LinearLayout
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootLayout
}
