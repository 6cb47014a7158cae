package app.checkout

import android.content.Context

/** Base of the shop's list binders (the cart totals binder); each binder is made for its screen's context. */
abstract class BaseCartBinder(context: Context)
