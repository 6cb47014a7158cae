// Stand-in for Kotlin's kotlin.comparisons.compareValues under the name the app gives it
// (app.feed3's PlayerOrderComparator and PlayerIndexComparator): nulls first, else compareTo.
package comparison

object ValueComparator {
    @JvmStatic
    fun <T : Comparable<*>> compare(a: T?, b: T?): Int = compareValues(a, b)
}
