/*
 * Wraps one function so a value can reach it either as a mapping step or as a consumer. The
 * function is stored once and retyped to take any value, and both paths pass it their argument
 * unchanged. In apply, the selector fixed at construction decides only which type the result is
 * cast to; accept ignores the selector and drops the result.
 */
package androidx.paging

import androidx.arch.core.util.Function
import functions.Consumer2
import functions.ConsumerCallback
import io.reactivex.o_2
import kotlin.Function1 as l_2
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo
import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed
import othermedia.retail.apollo.PaymentMethodsQuery
import othermedia.retail.apollo.fragment.ShoppingCart

/**
 * Passes values to [action] through several callback interfaces; [selector] picks the result type in [apply].
 */
@Suppress("UNCHECKED_CAST")
class c(
    @JvmField val selector: Int,
    action: l_2<Nothing, Any?>
) : Function<Any?, Any?>, Consumer2<Any?, Any?>, ConsumerCallback<Any?> {

    /** Any one-argument function is taken; it gets each value as it comes. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val action: l_2<Any?, Any?> = action as l_2<Any?, Any?>

    override fun apply(t: Any?): Any? {
        // A selector with no branch, such as 1, falls to else, so its result must be a List or
        // null.
        return when (selector) {
            // Here the input, not the result, is cast, so a non-list argument throws before the
            // function runs, and the result is returned unchecked.
            0 -> action.invoke(t as List<*>)
            // A nullable cast lets null through but throws ClassCastException for any other type;
            // List<*> is checked only as a raw List.
            2 -> action.invoke(t) as UserInfo?
            3 -> action.invoke(t) as o_2<*>?
            4 -> action.invoke(t) as PlayersFeed?
            5 -> action.invoke(t) as AuthToken?
            6 -> action.invoke(t) as UserInfo?
            7 -> action.invoke(t) as ShoppingCart?
            8 -> action.invoke(t) as o_2<*>?
            9 -> action.invoke(t) as String?
            10 -> action.invoke(t) as o_2<*>?
            11 -> action.invoke(t) as ShoppingCart?
            12 -> action.invoke(t) as o_2<*>?
            13 -> action.invoke(t) as PaymentMethodsQuery.AdyenPaymentMethods?
            14 -> action.invoke(t) as Boolean?
            else -> action.invoke(t) as List<*>?
        }
    }

    override fun accept(t: Any?) {
        action.invoke(t)
    }
}
