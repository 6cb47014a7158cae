// Stand-in for Kotlin's kotlin.text.StringsKt (StringsKt__StringsJVMKt) under the name the app
// gives it: i(a, b, ignoreCase) is String?.equals(other, ignoreCase).
package xe

object StringUtils {
    @JvmStatic
    fun i(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}
