// Stand-in for Kotlin's kotlin.collections.ArraysKt under the name the app gives it:
// contains(array, element) is Array.contains(element), toList(array) Array.toList().
package util

object ListUtils {
    @JvmStatic
    fun <T> contains(array: Array<out T>, element: T): Boolean = array.contains(element)

    @JvmStatic
    fun <T> toList(array: Array<out T>): List<T> = array.toList()
}
