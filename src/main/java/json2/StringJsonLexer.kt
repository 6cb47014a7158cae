/*
 * Reads JSON tokens straight from an in-memory string, using one position index where -1 marks
 * exhaustion. Each method skips spaces, newlines, carriage returns and tabs, then reads or checks
 * one token. readString returns a plain substring unless the content holds a backslash; in that
 * case it decodes escapes through the inherited buffer. consumeKeyMatching reads a key and the
 * value after it as lookahead only. indexOrEof turns a position past the source into -1, which the
 * escape decoding uses to detect running out of input.
 */
package json2

import af.r1_2

public open class StringJsonLexer(override val source: String) : JsonLexer() {

    public override fun hasNextValue(): Boolean {
        val position = position
        if (position == -1) return false
        val string = source
        var cur = position
        while (cur < string.length) {
            val ch = string[cur]
            if (ch == ' ' || ch == '\n' || ch == '\r' || ch == '\t') {
                ++cur
            } else {
                this.position = cur
                // Leaves position on the first non-whitespace character. For "  ]", position
                // becomes 2 and the result is false, because separators and closing brackets do
                // not start a value.
                return ch != ',' && ch != ':' && ch != ']' && ch != '}'
            }
        }
        this.position = cur
        return false
    }

    public override fun readString(): String {
        expectChar('"')
        val source = source
        val startPosition = position
        // The first quote found may be an escaped one. Any escape still puts a backslash before
        // it, so scanning up to it is enough to choose the fast or slow path.
        val closingQuote = source.indexOf('"', startPosition)
        if (closingQuote == -1) {
            handleEof()
            failExpectedToken(1, false)
        }

        // Scan the string for escape symbols first; without any, the plain substring is returned
        for (escapeStart in startPosition until closingQuote) {
            if (source[escapeStart] != '\\') continue

            // Slow path
            var currentPosition = position
            var nextEscape = escapeStart
            var currentChar = source[nextEscape]
            var usedBuffer = false
            while (currentChar != '"') {
                if (currentChar == '\\') {
                    buffer.append(source, currentPosition, nextEscape)
                    val escapedIndex = indexOrEof(++nextEscape)
                    if (escapedIndex == -1) fail("Expected escape sequence to continue, got EOF")
                    var afterEscape = escapedIndex + 1
                    val escaped = source[escapedIndex]
                    if (escaped == 'u') {
                        afterEscape = readUnicodeEscape(afterEscape, source)
                    } else {
                        // Escaped characters below 'u' are looked up in EscapeChars.table. A zero
                        // entry, or any character above 'u', is rejected.
                        val specialChar = if (escaped < 'u') EscapeChars.table[escaped.code] else Char.MIN_VALUE
                        if (specialChar == Char.MIN_VALUE) fail("Invalid escaped char '$escaped'")
                        buffer.append(specialChar)
                    }
                    currentPosition = indexOrEof(afterEscape)
                    if (currentPosition == -1) fail("Unexpected EOF", currentPosition)
                } else {
                    // Ordinary characters only advance nextEscape. Reaching the end of the source
                    // copies the run, and then indexOrEof gives -1, which goes to fail.
                    if (++nextEscape < source.length) {
                        currentChar = source[nextEscape]
                        continue
                    }
                    buffer.append(source, currentPosition, nextEscape)
                    currentPosition = indexOrEof(nextEscape)
                    if (currentPosition == -1) fail("Unexpected EOF", currentPosition)
                }
                // Advance positions to read next slice
                nextEscape = currentPosition
                usedBuffer = true
                currentChar = source[nextEscape]
            }

            // The run between the last escape and the closing quote is handed to
            // buildEscapedString with its bounds.
            val result = if (!usedBuffer) source.subSequence(currentPosition, nextEscape).toString() else
                buildEscapedString(currentPosition, nextEscape)
            this.position = nextEscape + 1 // Skip string and closing quote
            return result
        }
        position = closingQuote + 1
        return source.substring(startPosition, closingQuote)
    }

    override fun consumeTokenType(): Byte {
        var position = position
        val string = source
        while (position != -1 && position < string.length) {
            val ch = string[position++]
            if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                this.position = position
                return r1_2.k(ch)
            }
        }

        // We encountered EOF
        this.position = string.length
        return 10
    }

    override fun expectChar(c: Char) {
        var position = position
        if (position == -1) failExpected(c)
        val s = source
        while (position < s.length) {
            val ch = s[position++]
            if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                this.position = position
                if (ch != c) failExpected(c)
                return
            }
        }
        // Position becomes -1 when only whitespace remained before the expected character.
        this.position = -1
        failExpected(c)
    }

    override fun consumeKeyMatching(keyToMatch: String, isLenient: Boolean): String? {
        // Returns the text read after the key only when the first token code, the key text and the
        // next token code all match; any mismatch returns null.
        val oldPosition = position
        try {
            if (consumeTokenType() != 6.toByte()) return null
            val key = readKeyString(isLenient)
            if (key != keyToMatch) return null
            cachedToken = null
            // Check is colon here
            if (consumeTokenType() != 5.toByte()) return null
            return readKeyString(isLenient)
        } finally {
            // The lexer state is restored whether the key matched or not
            position = oldPosition
            cachedToken = null
        }
    }

    /**
     * For a source of length 5, position 5 maps to -1 and position 4 is kept.
     */
    override fun indexOrEof(position: Int): Int {
        return if (position >= source.length) -1 else position
    }

    override fun skipWhitespace(): Int {
        var current = position
        // An exhausted lexer stays at -1 instead of being moved back into range.
        if (current == -1) return current
        val s = source
        while (current < s.length) {
            val ch = s[current]
            if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') break
            ++current
        }
        this.position = current
        return current
    }
}
