// Stand-in for Kotlin's kotlin.text.StringsKt (StringsKt__StringsKt) under its R8 name. R8 put some
// parameters in another order: q(s, other, ignoreCase) is contains; S(s, c) is substringBefore(c);
// Q(c, s, missing) is s.substringAfterLast(c, missing); G(suffix, s) is s.removeSuffix(suffix);
// F(prefix, s) is s.removePrefix(prefix).
package xe

object w_2 {
    @JvmStatic
    fun q(s: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = s.contains(other, ignoreCase)

    @JvmStatic
    fun S(s: String, delimiter: Char): String = s.substringBefore(delimiter)

    @JvmStatic
    fun Q(delimiter: Char, s: String, missingDelimiterValue: String): String =
        s.substringAfterLast(delimiter, missingDelimiterValue)

    @JvmStatic
    fun G(suffix: CharSequence, s: String): String = s.removeSuffix(suffix)

    @JvmStatic
    fun F(prefix: CharSequence, s: String): String = s.removePrefix(prefix)
}
