package json2

import af.r1_2

/**
 * A lexer that additionally skips C-style block and line comments between tokens.
 */
public class CommentJsonLexer(source: String) : StringJsonLexer(source) {

    override fun hasNextValue(): Boolean {
        val current = skipWhitespace()
        val string = source
        return current < string.length && current != -1
                && string[current].let { ch -> ch != ',' && ch != ':' && ch != ']' && ch != '}' }
    }

    override fun consumeTokenType(): Byte {
        val current = skipWhitespace()
        val source = source
        if (current >= source.length || current == -1) {
            return 10
        }
        // Consumes the character, whereas peekTokenKind leaves position on it so the next read
        // sees it again.
        position = current + 1
        return r1_2.k(source[current])
    }

    override fun expectChar(c: Char) {
        val current = skipWhitespace()
        val source = source
        if (current >= source.length || current == -1) {
            // Marks end of input before failing, so the failure sees the lexer as exhausted.
            position = -1
            failExpected(c)
        }
        val ch = source[current]
        position = current + 1
        if (ch != c) failExpected(c)
    }

    public override fun peekTokenKind(): Byte {
        val current = skipWhitespace()
        val source = source
        if (current >= source.length || current == -1) {
            return 10
        }
        position = current
        return r1_2.k(source[current])
    }

    override fun skipWhitespace(): Int {
        var current = position
        if (current == -1) {
            // we're EOF, no need to increase position
            return current
        }
        val source = source
        while (current < source.length) {
            val ch = source[current]
            if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                if (ch != '/') break
                // A '/' that is the last character, or that is followed by anything but '*' or
                // '/', is left as a token character.
                if (current + 1 >= source.length) break
                when (source[current + 1]) {
                    '*' -> {
                        // Block comment: continue after the closing "*/"
                        current = source.indexOf("*/", current + 2)
                        // An unterminated block comment moves position to the end of the source
                        // before failing.
                        if (current == -1) {
                            position = source.length
                            fail("Expected end of the block comment: \"*/\", but had EOF instead")
                        }
                        current += 2
                        continue
                    }
                    '/' -> {
                        // Line comment: continue after the line break, or stop at the end of the source
                        current = source.indexOf('\n', current + 2)
                        if (current == -1) {
                            // Setting current to the length ends the loop without the ++current
                            // below. Otherwise current sits on the '\n', and the shared ++current
                            // steps past it.
                            current = source.length
                            continue
                        }
                    }
                    else -> break
                }
            }
            ++current
        }
        position = current
        return current
    }
}
