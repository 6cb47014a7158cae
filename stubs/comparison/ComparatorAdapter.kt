// Stand-in for the Comparator that Kotlin's kotlin.comparisons compareBy(...) hands to sortedWith,
// under the name the app gives it: it compares as the comparator it is built with.
package comparison

class ComparatorAdapter<T>(private val comparator: Comparator<in T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int = comparator.compare(a, b)
}
