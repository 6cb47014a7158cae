// Stand-in for Kotlin's kotlin.collections.MapsKt under its R8 name: o(map) is Map.toMutableMap().
package zd

object q0_2 {
    @JvmStatic
    fun <K, V> o(map: Map<out K, V>): MutableMap<K, V> = map.toMutableMap()
}
