package app.news

import app.functions.PairFunction
import app.predicates.PairPredicate

// Every kind delegates to the wrapped function and reads its result as a Boolean.
class EqualityCallback(
    private val kind: Int,
    private val callback: PairFunction
) : PairPredicate {

    override fun test(
        first: Any,
        second: Any
    ): Boolean {
        // Every kind behaves the same. The callback must return a Boolean, or the cast throws
        // ClassCastException.
        return when (kind) {
            0 -> callback.invoke(first, second) as Boolean
            1 -> callback.invoke(first, second) as Boolean
            2 -> callback.invoke(first, second) as Boolean
            else -> callback.invoke(first, second) as Boolean
        }
    }
}
