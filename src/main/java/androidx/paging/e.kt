/*
 * Wraps one function so a value can reach it as a predicate, a consumer, a success listener or a
 * mapping step. Each callback forwards its argument to the single stored function. Only apply
 * reads the selector, and it uses it to choose between mapping a list and casting one result.
 */
package androidx.paging

import androidx.arch.core.util.Function
import api.ApiResponse
import com.apollographql.apollo3.api.ApolloResponse
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Predicate as ActivityResultSink
import functions.Consumer2
import io.reactivex.o_2
import kotlin.Function1 as l_2
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed
import othermedia.retail.apollo.fragment.ShoppingCart
import app.sso.SsoRepository

/**
 * Passes values to [action] through several callback interfaces; [selector] picks the result type in [apply].
 */
class e(
    @JvmField val selector: Int,
    action: l_2<Nothing, Any?>
) : ActivityResultSink<Any>, Consumer2<Any?, Any?>,
    OnSuccessListener<Any?>, Function<Any?, Any?> {

    /** Any one-argument function is taken; it gets each value as it comes. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val action: l_2<Any?, Any?> = action as l_2<Any?, Any?>

    override fun onSuccess(t: Any?) {
        // The function's result is dropped, since a success listener returns nothing.
        action.invoke(t)
    }

    override fun test(t: Any): Boolean {
        // The result must be a non-null Boolean, or the cast throws.
        return action.invoke(t) as Boolean
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any?): Any? {
        return when (selector) {
            // Calls the function once per element, in order, and returns a new list of the same
            // size.
            0 -> (t as List<*>).map { action.invoke(it) }
            // Selector 1 falls to else; nullable casts pass null but throw for a wrong non-null
            // type.
            2 -> action.invoke(t) as o_2<*>?
            3 -> action.invoke(t) as List<*>?
            4 -> action.invoke(t) as StatsFeed?
            5 -> action.invoke(t) as o_2<*>?
            6 -> action.invoke(t) as o_2<*>?
            7 -> action.invoke(t) as ShoppingCart?
            8 -> action.invoke(t) as o_2<*>?
            9 -> action.invoke(t) as o_2<*>?
            10 -> action.invoke(t) as ShoppingCart?
            11 -> action.invoke(t) as ShoppingCart?
            12 -> action.invoke(t) as ApiResponse<*>?
            13 -> action.invoke(t) as ApolloResponse<*>?
            14 -> action.invoke(t) as String?
            15 -> action.invoke(t) as SsoRepository.SsoProvider?
            else -> action.invoke(t) as o_2<*>?
        }
    }
}
