package de.galvovio.west_ham_united.ui.shop.checkout

import android.view.View
import androidx.viewbinding.ViewBinding

/** Binding of a divider line; the checkout only requires it to be present. */
class DividerBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = DividerBinding(view)
    }
}
