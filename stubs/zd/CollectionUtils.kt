// Stand-in for Kotlin's kotlin.collections.CollectionsKt (CollectionsKt__MutableCollectionsJVMKt)
// under the name the app gives it: sortWith(list, comparator) is MutableList.sortWith(comparator),
// sortedWith(iterable, comparator) is Iterable.sortedWith(comparator); sorted(iterable, comparator)
// is sortedWith too, distinct(iterable) Iterable.distinct(), toArrayList(iterable) an ArrayList copy.
package zd

object CollectionUtils {
    @JvmStatic
    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) = list.sortWith(comparator)

    @JvmStatic
    fun <T> sortedWith(iterable: Iterable<T>, comparator: Comparator<in T>): List<T> = iterable.sortedWith(comparator)

    @JvmStatic
    fun <T> sorted(iterable: Iterable<T>, comparator: Comparator<in T>): List<T> = iterable.sortedWith(comparator)

    @JvmStatic
    fun <T> distinct(iterable: Iterable<T>): List<T> = iterable.distinct()

    @JvmStatic
    fun <T> toArrayList(iterable: Iterable<T>): ArrayList<T> = iterable.toCollection(ArrayList())
}
