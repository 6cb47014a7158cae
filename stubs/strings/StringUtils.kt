// Stand-in for Kotlin's kotlin.text.StringsKt (StringsKt__StringsJVMKt) under the name the app
// gives it: replace(text, old, new, ignoreCase) is text.replace(old, new, ignoreCase).
package strings

object StringUtils {
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String, ignoreCase: Boolean): String =
        text.replace(oldValue, newValue, ignoreCase)
}
