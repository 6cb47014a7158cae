// Stand-in for Kotlin's kotlin.collections.CollectionsKt (___CollectionsKt) under its R8 name:
// H(list) is List.firstOrNull().
package zd

object b0_2 {
    @JvmStatic
    fun <T> H(list: List<T>): T? = list.firstOrNull()
}
