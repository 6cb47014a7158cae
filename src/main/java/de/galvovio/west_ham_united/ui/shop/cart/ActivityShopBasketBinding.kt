/*
 * Groups the basket screen's item list and toolbar with the nested bindings of its checkout,
 * empty-basket, loading and sign-in blocks, so the screen reaches all of them through one object
 * built from views it passes in.
 */
package de.galvovio.west_ham_united.ui.shop.cart

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.common.LoadingSpinnerBinding
import app.viewbinding.ConstraintContainerBinding
import app.viewbinding.SignInButtonsBinding

/** Binding of the basket screen; onCreate looks its views up and hands them in. */
class ActivityShopBasketBinding(
    val rootLayout: ConstraintLayout,
    val basketItems: RecyclerView,
    val checkoutContainer: ConstraintContainerBinding,
    val emptyBasketContainer: EmptyBasketBinding,
    val loadingSpinner: LoadingSpinnerBinding,
    val signInContainer: SignInButtonsBinding,
    val toolbar: Toolbar
) : ViewBinding {
    /**
     * Returns rootLayout itself, so the binding's root is exactly the layout handed to the
     * constructor.
     */
    override fun getRoot(): ConstraintLayout = rootLayout
}
