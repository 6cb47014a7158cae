package de.galvovio.west_ham_united.ui.shop.cart

import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of the empty basket block and its continue-shopping button. */
class EmptyBasketBinding(
    val rootLayout: ConstraintLayout,
    val continueShoppingButton: RelativeLayout
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootLayout
}
