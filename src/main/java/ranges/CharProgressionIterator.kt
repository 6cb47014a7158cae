package ranges

import zd.p_2

/**
 * An iterator over a progression of values of type `Char`.
 *
 * @property step the number by which the value is incremented on each step.
 */
class CharProgressionIterator(first: Char, last: Char, val step: Int) : p_2() {
    val finalElement = last.toInt()
    /**
     * When empty, next is set to finalElement so the first call to a throws.
     */
    var hasNext: Boolean = if (step > 0) first <= last else first >= last
    var next = if (hasNext) first.toInt() else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun a(): Char {
        val value = next
        // Iteration ends only on exactly reaching last; e.g. 'a' to 'e' step 2 yields a, c, e.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
