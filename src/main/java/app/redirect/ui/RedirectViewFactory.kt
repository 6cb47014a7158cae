/*
 * Builds the redirect view only for DefaultStyleProvider and throws IllegalArgumentException for
 * any other provider.
 */
package app.redirect.ui

import android.content.Context
import address.h_2
import address.i_2
import address.w_2
import app.ui.actions.f0_2

object RedirectViewFactory : w_2 {

    override fun b(styleProvider: i_2, context: Context): h_2 {
        require(styleProvider == DefaultStyleProvider) { "Unsupported view type" }
        return f0_2(context)
    }
}
