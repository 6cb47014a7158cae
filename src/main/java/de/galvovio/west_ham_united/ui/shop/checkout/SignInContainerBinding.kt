package de.galvovio.west_ham_united.ui.shop.checkout

import android.view.View
import androidx.viewbinding.ViewBinding

/** Binding of the checkout's sign-in block; the checkout only requires it to be present. */
class SignInContainerBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = SignInContainerBinding(view)
    }
}
