/*
 * Wraps one function so a value can reach it as a mapping step, an activity-result callback, a
 * consumer or a predicate. Each callback forwards its argument to the single stored function. The
 * selector matters only in apply, where it chooses between mapping a list element by element and
 * casting one result to an expected type.
 */
package androidx.paging

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import com.facebook.login.LoginFragment
import io.reactivex.functions.Predicate as ActivityResultSink
import functions.Consumer2
import functions.ConsumerCallback
import io.reactivex.o_2
import kotlin.Function1 as l_2
import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.opta.allowedContent.AllowedContentFeed
import othermedia.retail.apollo.fragment.ShoppingCart
import app.payment.PaymentDetails

/**
 * Passes values to [action] through several callback interfaces; [selector] picks the result type in [apply].
 */
@Suppress("UNCHECKED_CAST")
class d_2(
    @JvmField val selector: Int,
    action: l_2<Nothing, Any?>
) : Function<Any?, Any?>,
    ActivityResultCallback<Any?>, Consumer2<Any?, Any?>,
    ActivityResultSink<Any>, ConsumerCallback<Any?> {

    /** Any one-argument function is taken; it gets each value as it comes. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val action: l_2<Any?, Any?> = action as l_2<Any?, Any?>

    override fun apply(t: Any?): Any? {
        return when (selector) {
            // Each element goes to the function in order and the results form a new list, so three
            // elements give three results and an empty list gives an empty list without any call.
            0 -> (t as List<*>).map { action.invoke(it) }
            1 -> (t as List<*>).map { action.invoke(it) }
            // Selectors 2 and 14 have no branch and fall to else; a result of the wrong non-null
            // type throws ClassCastException.
            3 -> action.invoke(t) as ClubCastProfileFeed?
            5 -> action.invoke(t) as AllowedContentFeed?
            6 -> action.invoke(t) as o_2<*>?
            7 -> action.invoke(t) as o_2<*>?
            8 -> action.invoke(t) as ShoppingCart?
            9 -> action.invoke(t) as o_2<*>?
            10 -> action.invoke(t) as List<*>?
            11 -> action.invoke(t) as PaymentDetails?
            12 -> action.invoke(t) as o_2<*>?
            13 -> action.invoke(t) as o_2<*>?
            15 -> action.invoke(t) as o_2<*>?
            else -> action.invoke(t) as o_2<*>?
        }
    }

    override fun onActivityResult(result: Any?) {
        // Any result that is not an ActivityResult throws before the function runs.
        action.invoke(result as ActivityResult)
    }

    override fun accept(t: Any?) {
        action.invoke(t)
    }

    /**
     * Both branches need a non-null Boolean from the function; null or another type throws instead
     * of returning false.
     */
    override fun test(t: Any): Boolean {
        return when (selector) {
            4 -> action.invoke(t) as Boolean
            else -> action.invoke(t) as Boolean
        }
    }
}
