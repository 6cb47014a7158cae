/*
 * Adapts a Kotlin two-argument boolean function to RxJava's BiPredicate, and every kind value,
 * unexpected ones included, invokes the same predicate.
 */
package app.cache

import io.reactivex.functions.BiPredicate

class BooleanPredicateComparator<T : Any>(
    private val kind: Int,
    private val predicate: (T, T) -> Boolean
) : BiPredicate<T, T> {
    override fun test(p0: T, p1: T): Boolean =
        when (kind) {
            0 -> predicate.invoke(p0, p1)
            1 -> predicate.invoke(p0, p1)
            2 -> predicate.invoke(p0, p1)
            else -> predicate.invoke(p0, p1)
        }
}
