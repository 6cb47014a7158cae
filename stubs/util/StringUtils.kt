// Stand-in for Kotlin's kotlin.text.StringsKt under the name the app gives it (util.StringUtils):
// contains(text, other, ignoreCase) is CharSequence.contains(other, ignoreCase); no text contains
// nothing.
package util

object StringUtils {
    @JvmStatic
    fun contains(text: CharSequence?, other: CharSequence, ignoreCase: Boolean): Boolean =
        text != null && text.contains(other, ignoreCase)
}
