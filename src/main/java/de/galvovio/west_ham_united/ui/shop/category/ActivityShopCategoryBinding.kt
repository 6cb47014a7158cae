package de.galvovio.west_ham_united.ui.shop.category

import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding

/** Binding of the shop category screen: the fragment container and the toolbar. */
class ActivityShopCategoryBinding(
    val rootLayout: RelativeLayout,
    val container: FrameLayout,
    val toolbar: Toolbar
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootLayout
}
