/*
 * Wraps one function b so it can be passed as a Function, a Consumer2 or a ConsumerCallback; apply
 * returns what b returns and accept drops it. The stored b is the constructor argument with its
 * input type widened by an unchecked cast, so a wrong input type fails only when b runs.
 */
package androidx.paging

import androidx.arch.core.util.Function
import functions.Consumer2
import functions.ConsumerCallback
import kotlin.Function1 as l_2

/** Adapts [b] to the callback type selected by [a]. */
class a_2(@JvmField val a:Int,b: l_2<Nothing, Any?>) : Function<Any?,Any?>,Consumer2<Any?,Any?>,
    ConsumerCallback<Any?> {

    /** Any one-argument function is taken; it gets each value as it comes. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val b: l_2<Any?, Any?> = b as l_2<Any?, Any?>
    override fun apply(input: Any?):Any? {
        return when (a) {
            // Mode 0 passes the whole list to b as one value.
            0 -> b.invoke(input as List<Any>)
            // Mode 1 calls b on each element and returns the results in order, e.g. [x, y] gives
            // [b(x), b(y)]; every other mode passes input unchanged.
            1 -> (input as List<Any>).map { b.invoke(it) }
            2 -> b.invoke(input)
            5-> b.invoke(input)
            10-> b.invoke(input)
            12-> b.invoke(input)
            13-> b.invoke(input)
            14-> b.invoke(input)
            else -> {
                b.invoke(input)
            }
        }
    }

    override fun accept(input: Any?) {
        // Whatever the mode, b is called once with input and its result is ignored.
        when (a) {
            12 -> b.invoke(input)
            13-> b.invoke(input)
            18-> b.invoke(input)
            3-> b.invoke(input)
            15-> b.invoke(input)
            16-> b.invoke(input)
            17-> b.invoke(input)
            19-> b.invoke(input)
            21-> b.invoke(input)
            20-> b.invoke(input)
            else -> b.invoke(input)
        }
    }
}
