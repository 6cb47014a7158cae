// Stand-in for Kotlin's kotlin.comparisons.ComparisonsKt under the name the app gives it:
// compareBy(selectors) is compareBy(vararg selectors). The app's selectors are (Any?) -> Any?
// functions that return Comparable values. compareValues(a, b) orders null first.
package ff

object ComparisonUtils {
    @JvmStatic
    fun <T> compareBy(vararg selectors: (T) -> Any?): Comparator<T> =
        kotlin.comparisons.compareBy(*Array(selectors.size) { i -> { t: T -> selectors[i](t) as Comparable<*>? } })

    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
