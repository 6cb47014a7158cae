// Stand-in for Kotlin's kotlin.text.StringsKt under the name the app gives it: normalize(text) is
// text.trim().
package app.text

object TextNormalizer {
    @JvmStatic
    fun normalize(text: String): String = text.trim()
}
