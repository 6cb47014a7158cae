/*
 * Builds JSON escape tables indexed by character code, and writes a quoted, escaped copy of a
 * string into a StringBuilder. Characters at or above code 93 are never escaped.
 */
package json2

val ESCAPES: Array<String?> = arrayOfNulls<String?>(93).apply {
    for (i in 0..0x1f) this[i] = "\\u${hexDigit(i shr 12)}${hexDigit(i shr 8)}${hexDigit(i shr 4)}${hexDigit(i)}"
    this['\"'.code] = "\\\""
    this['\\'.code] = "\\\\"
    this['\t'.code] = "\\t"
    this['\b'.code] = "\\b"
    this['\n'.code] = "\\n"
    this['\r'.code] = "\\r"
    this['\u000C'.code] = "\\f"
}

/**
 * Marks control characters with 1, and maps quote, backslash and the named controls to the
 * character written after the backslash.
 */
private val STRING_ESCAPE = ByteArray(93).apply {
    for (i in 0..0x1f) this[i] = 1.toByte()
    this['\"'.code] = '\"'.code.toByte()
    this['\\'.code] = '\\'.code.toByte()
    this['\t'.code] = 't'.code.toByte()
    this['\b'.code] = 'b'.code.toByte()
    this['\n'.code] = 'n'.code.toByte()
    this['\r'.code] = 'r'.code.toByte()
    this['\u000C'.code] = 'f'.code.toByte()
}

fun writeEscapedString(value: String, builder: StringBuilder) {
    builder.append('\"')
    var lastPos = 0
    value.forEachIndexed { index, c ->
        // All string control characters and \ and " in code are <= 0x5d
        if (c.code < ESCAPES.size && ESCAPES[c.code] != null) {
            builder.append(value, lastPos, index).append(ESCAPES[c.code])
            lastPos = index + 1
        }
    }
    // lastPos stays 0 only when nothing was escaped, so the whole value is appended in one call.
    // For a"b, the output is "a", then \", then the tail "b".
    if (lastPos != 0)
        builder.append(value, lastPos, value.length)
    else
        builder.append(value)
    builder.append('\"')
}

/**
 * Converts the low four bits to a lowercase hex digit, for example 11 to 'b' and 0x1f to 'f'.
 */
fun hexDigit(i: Int): Char = (i and 0xf).let { if (it < 10) '0' + it else 'a' + it - 10 }

/**
 * Case-insensitive, so "TRUE" gives true; any other text, including an empty string, gives null.
 */
fun String.parseBooleanOrNull(): Boolean? = when {
    equals("true", true) -> true
    equals("false", true) -> false
    else -> null
}
