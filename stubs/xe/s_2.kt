// Stand-in for Kotlin's kotlin.text.StringsKt (StringsKt__StringsJVMKt) under its R8 name:
// o(s, prefix, ignoreCase) is startsWith(prefix, ignoreCase).
package xe

object s_2 {
    @JvmStatic
    fun o(s: String, prefix: String, ignoreCase: Boolean): Boolean = s.startsWith(prefix, ignoreCase)
}
