// Stand-in for Kotlin's kotlin.collections.ReversedListReadOnly (what List.asReversed() builds)
// under the name the app gives it: a read-only view of the list in reverse order.
package util

class SearchPageMapper<T>(list: List<T>) : List<T> by list.asReversed()
