// Stand-in for Kotlin's kotlin.comparisons.ComparisonsKt under the name the app gives it:
// compareBy(selectors) is compareBy(vararg selectors). The app's selectors are (Any?) -> Any?
// functions that return Comparable values.
package ff

object ComparisonUtils {
    @JvmStatic
    fun <T> compareBy(vararg selectors: (T) -> Any?): Comparator<T> =
        kotlin.comparisons.compareBy(*Array(selectors.size) { i -> { t: T -> selectors[i](t) as Comparable<*>? } })
}
