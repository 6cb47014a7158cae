package ranges

import ranges.a_2
import ranges.d_2

class CharRange : a_2, d_2<Char> {
    /**
     * Creates a range from the specified [start] and [endInclusive] values.
     */
    constructor(start: Char, endInclusive: Char) : super(start, endInclusive, 1)

    protected constructor() : super('\u0000', '\u0000')

    /**
     * a greater than b marks an empty range.
     */
    override val start: Char get() = a

    override val endInclusive: Char get() = b

    // Two empty ranges are equal regardless of their bounds.
    override fun equals(other: Any?): Boolean =
        other is CharRange && (a > b && other.a > other.b || a == other.a && b == other.b)

    /**
     * All empty ranges hash to -1, matching equals; otherwise e.g. 'a'..'c' gives 97 * 31 + 99.
     */
    override fun hashCode(): Int = if (a > b) -1 else a.code * 31 + b.code

    override fun toString(): String = "$a..$b"

    companion object {
        init{
            CharRange('\u0001', '\u0000')
        }
    }
}
