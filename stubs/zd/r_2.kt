// Stand-in for Kotlin's kotlin.collections.CollectionsKt (CollectionsKt__CollectionsKt) under its R8
// name: g(array) is listOf(vararg elements).
package zd

object r_2 {
    @JvmStatic
    fun <T> g(elements: Array<out T>): List<T> = listOf(*elements)
}
