// Stand-in for the R8-renamed Kotlin stdlib functions listOf(vararg), Array.asList and
// listOfNotNull(vararg) (kotlin.collections); hands on to the real kotlin-stdlib.
package zd

object ArrayListFactory {
    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.asList()

    @JvmStatic
    @JvmName("listOfArray")
    fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()

    @JvmStatic
    fun <T> fromArray(elements: Array<out T>): List<T> = elements.asList()

    @JvmStatic
    fun <T : Any> of(elements: Array<out T?>): List<T> = elements.filterNotNull()
}
