package app.util

/** Lenient number parsing of user and server text: null where the text is not a number. */
object NumberParser {
    @JvmStatic
    fun parseDouble(text: String): Double? = text.toDoubleOrNull()

    @JvmStatic
    fun parseIntOrNull(text: String): Int? = text.toIntOrNull()
}
