/*
 * Wraps function b for use as a Function, a Consumer2 or a ConsumerCallback; apply returns b's
 * result and accept ignores it. The stored b is the constructor argument widened by an unchecked
 * cast, so a mismatched input fails when b is invoked, not at construction.
 */
package androidx.paging

import androidx.arch.core.util.Function
import functions.Consumer2
import functions.ConsumerCallback
import kotlin.Function1 as l_2

/** Adapts [b] to the callback type selected by [a]. */
class b_2(@JvmField val a:Int,b: l_2<Nothing, Any?>) : Function<Any?,Any?>,Consumer2<Any?,Any?>,ConsumerCallback<Any?> {

    /** Any one-argument function is taken; it gets each value as it comes. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val b: l_2<Any?, Any?> = b as l_2<Any?, Any?>
    override fun apply(input: Any?):Any? {
        return when (a) {
            0 -> b.invoke(input)
            // Only mode 1 casts input to List before calling b, so a non-list input throws
            // ClassCastException here; every other mode passes input as is.
            1 -> b.invoke(input as List<Any>)
            2 -> b.invoke(input)
            3 -> b.invoke(input)
            7 -> b.invoke(input)
            11 -> b.invoke(input)

            else -> {
                b.invoke(input) }
        }
    }

    override fun accept(input: Any?) {
        // Every mode, listed or not, calls b once with input and drops the result.
        when (a) {
            18 -> b.invoke(input)
            19-> b.invoke(input)
            20-> b.invoke(input)
            22-> b.invoke(input)
            23-> b.invoke(input)
            24-> b.invoke(input)
            25-> b.invoke(input)
            26-> b.invoke(input)
            else -> b.invoke(input)
        }
    }
}
