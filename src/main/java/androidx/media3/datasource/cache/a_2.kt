/*
 * Orders pairs of values by one comparison rule picked by an integer code fixed at construction,
 * so a single class can back several sorts over unrelated element types. Each call casts both
 * arguments to the type its code expects, so comparing values of the wrong type throws
 * ClassCastException instead of returning a result.
 */
package androidx.media3.datasource.cache

import java.util.Comparator

import cart.CartRepository

import filter.FilterConfig

import match.Match2

import sorting.SortableEntry

/** Compares two values in the way selected by [kind]. */
public class a_2(@JvmField public val kind: Int) : Comparator<Any?> {
    /**
     * Codes 0 and 4 hand off to static helpers. Codes 1, 3 and 5 compare one field in ascending
     * order. Code 2 compares rank and then description. Any other code sorts by displayOrder in
     * descending order.
     */
    public override fun compare(a: Any?, b: Any?): Int {
        when (this.kind) {
            0 ->
                {
                    return LeastRecentlyUsedCacheEvictor.a(a as CacheSpan, b as CacheSpan)
                }

            1 ->
                {
                    return (a as Double).compareTo(b as Double)
                }

            2 ->
                {
                    val sortableA: SortableEntry = a as SortableEntry
                    val sortableB: SortableEntry = b as SortableEntry
                    val result: Int = sortableA.rank.compareTo(sortableB.rank)
                    // Only equal ranks fall through. For example, ranks 2 and 2 with descriptions
                    // "b" and "a" give a positive result, so "a" sorts first.
                    if (result != 0) return result
                    return sortableA.description.compareTo(sortableB.description)
                }

            3 ->
                {
                    val megaA: CartRepository = a as CartRepository
                    val megaB: CartRepository = b as CartRepository
                    return megaA.timestamp.compareTo(megaB.timestamp)
                }

            4 ->
                {
                    return FilterConfig.Option.compare(a as FilterConfig.Option, b as FilterConfig.Option)
                }

            5 ->
                {
                    val pendingA: CartRepository = a as CartRepository
                    val pendingB: CartRepository = b as CartRepository
                    return pendingA.timestamp.compareTo(pendingB.timestamp)
                }

            else ->
                {
                    // Swapping the operands reverses the order: displayOrder values 5 and 3 give a
                    // negative result, so 5 sorts before 3.
                    val venueA: Match2 = a as Match2
                    val venueB: Match2 = b as Match2
                    // Descending by display order
                    return venueB.displayOrder.compareTo(venueA.displayOrder)
                }
        }
    }
}
