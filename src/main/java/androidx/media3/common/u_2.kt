package androidx.media3.common

import app.listener.RefreshListener
import io.reactivex.functions.Function

/**
 * The app's own small functions that R8 merged under a media3 name, chosen by [kind]: 22 is the
 * refresh callback of UserInfoActivity's error dialog (it closes the screen), 25 is the key
 * selector CartRepository's cart streams pass to distinctUntilChanged (the cart itself, so a
 * repeated equal cart is not emitted twice). Kind 17 only holds the extractors factory in [b].
 */
class u_2(@JvmField val b: Any?, @JvmField val kind: Int) : Function<Any?, Any?>, RefreshListener {
    override fun apply(value: Any): Any = value

    override fun onRefresh() {
        (b as? android.app.Activity)?.finish()
    }
}
