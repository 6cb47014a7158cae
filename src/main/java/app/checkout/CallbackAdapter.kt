/*
 * Lets one Kotlin lambda act as a consumer callback, an activity-result callback, a mapping
 * function and an Rx feed mapper at once. The `kind` number matters only in `apply`, where it
 * chooses between mapping a whole list and calling the lambda once. `accept` and
 * `onActivityResult` pass their argument straight to the lambda whatever the kind. All casts are
 * unchecked, so a lambda whose parameter type does not match the runtime argument fails only when
 * it is invoked.
 */
package app.checkout

import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.paging.PositionalDataSource
import functions.ConsumerCallback
import app.callbacks.RxFeed2Mapper
import com.apollographql.apollo3.api.ApolloResponse
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken
import othermedia.retail.apollo.fragment.CustomerOrder
import othermedia.retail.apollo.fragment.ShoppingCart

/**
 * The caller picks `kind` to match what the lambda expects, because `apply` reads it on every
 * call.
 */
class CallbackAdapter(val kind: Int, val function: Function1<*, *>) :
    ConsumerCallback<Any?>, ActivityResultCallback<Any?>, Function<Any, Any?>, RxFeed2Mapper<Any, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        // Every branch here makes the same call, so `kind` has no effect on `accept`.
        when (kind) {
            0 -> (function as Function1<Any?, Any?>).invoke(value)
            1 -> (function as Function1<Any?, Any?>).invoke(value)
            2 -> (function as Function1<Any?, Any?>).invoke(value)
            3 -> (function as Function1<Any?, Any?>).invoke(value)
            4 -> (function as Function1<Any?, Any?>).invoke(value)
            5 -> (function as Function1<Any?, Any?>).invoke(value)
            6 -> (function as Function1<Any?, Any?>).invoke(value)
            7 -> (function as Function1<Any?, Any?>).invoke(value)
            8 -> (function as Function1<Any?, Any?>).invoke(value)
            9 -> (function as Function1<Any?, Any?>).invoke(value)
            10 -> (function as Function1<Any?, Any?>).invoke(value)
            11 -> (function as Function1<Any?, Any?>).invoke(value)
            else -> (function as Function1<Any?, Any?>).invoke(value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): Any? = when (kind) {
        // Kind 1 requires a List and maps each element through the lambda into a new list, e.g.
        // [a, b] gives [f(a), f(b)]; a non-list input throws ClassCastException.
        1 -> (input as List<*>).map(function as Function1<Any?, Any?>)
        // The type arguments in these casts are not checked at runtime, so the lambda's result is
        // returned as it is.
        2 -> (function as Function1<Any?, FixtureListFeed>).invoke(input)
        3 -> (function as Function1<Any?, StatsFeed>).invoke(input)
        4 -> (function as Function1<Any?, AuthToken>).invoke(input)
        5 -> (function as Function1<Any?, io.reactivex.o_2<*>>).invoke(input)
        6 -> (function as Function1<Any?, io.reactivex.o_2<*>>).invoke(input)
        7 -> (function as Function1<Any?, io.reactivex.o_2<*>>).invoke(input)
        8 -> (function as Function1<Any?, ShoppingCart>).invoke(input)
        9 -> (function as Function1<Any?, CustomerOrder>).invoke(input)
        10 -> (function as Function1<Any?, Boolean>).invoke(input)
        11 -> (function as Function1<Any?, ApolloResponse<*>>).invoke(input)
        12 -> (function as Function1<Any?, io.reactivex.o_2<*>>).invoke(input)
        13 -> (function as Function1<Any?, Boolean>).invoke(input)
        else -> (function as Function1<Any?, io.reactivex.o_2<*>>).invoke(input)
    }

    /**
     * Ignores `kind` and passes the result straight through.
     */
    override fun onActivityResult(result: Any?) {
        (function as Function1<Any?, Any?>).invoke(result)
    }
}
