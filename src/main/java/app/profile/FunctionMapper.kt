/*
 * Adapts any one-argument Kotlin function into an RxJava Function: apply passes the value to the
 * mapper and casts the result to the type kind selects. That cast is the only type check, so a
 * result of the wrong type throws ClassCastException, while null passes every case. Kinds 0, 5, 7,
 * 8, 9, 12, 13 and any unlisted kind expect an ObservableSource, as flatMap callers such as
 * UserAvatarRepository need.
 */
package app.profile

import app.payment.PaymentDetails
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed
import othermedia.retail.apollo.fragment.CustomerOrder
import othermedia.retail.apollo.fragment.ShoppingCart

class FunctionMapper(
    private val kind: Int,
    mapper: (Nothing) -> Any?
) : Function<Any?, Any?> {

    /** Any one-argument function is taken; it gets the stream's value as it comes. */
    @Suppress("UNCHECKED_CAST")
    private val mapper = mapper as (Any?) -> Any?

    override fun apply(input: Any): Any? {
        // Example: a mapper returning an Observable passes under kind 13, but under kind 1 the
        // same result throws, since an Observable is not a String.
        return when (kind) {
            0 -> mapper(input) as ObservableSource<*>?
            1 -> mapper(input) as String?
            2 -> mapper(input) as List<*>?
            3 -> mapper(input) as PlayersFeed?
            4 -> mapper(input) as CustomerOrder?
            5 -> mapper(input) as ObservableSource<*>?
            6 -> mapper(input) as ShoppingCart?
            7 -> mapper(input) as ObservableSource<*>?
            8 -> mapper(input) as ObservableSource<*>?
            9 -> mapper(input) as ObservableSource<*>?
            10 -> mapper(input) as List<*>?
            11 -> mapper(input) as PaymentDetails?
            12 -> mapper(input) as ObservableSource<*>?
            13 -> mapper(input) as ObservableSource<*>?
            else -> mapper(input) as ObservableSource<*>?
        }
    }
}
