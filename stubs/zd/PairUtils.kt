// Stand-in for Kotlin's kotlin.collections.MapsKt.hashMapOf(vararg pairs) under the name the app
// gives it (PairUtils.mapOf): a HashMap holding the pairs in order, a later key replacing an earlier.
package zd

object PairUtils {
    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): HashMap<K, V> = hashMapOf(*pairs)
}
