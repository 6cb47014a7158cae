// Stand-in for the R8-renamed Kotlin stdlib function listOf(element) (kotlin.collections);
// hands on to the real kotlin-stdlib.
package zd

object ListOfSingle {
    @JvmStatic
    fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)

    @JvmStatic
    fun <T> of(element: T): List<T> = listOf(element)
}
