package ranges

import ranges.e
import ranges.g_2

public fun Int.coerceInNonNegative(maximumValue: Int): Int {
    if (maximumValue < 0) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum 0.")
    // E.g. -3 becomes 0, and 12 with maximum 10 becomes 10.
    return when {
        this < 0 -> 0
        this > maximumValue -> maximumValue
        else -> this
    }
}

public fun clampLongRangeBound(value: Long): Long {
    // Bounds are plus and minus (2^62 - 1).
    val MIN = -0x3FFF_FFFF_FFFF_FFFFL
    val MAX = 0x3FFF_FFFF_FFFF_FFFFL
   return when {
        value < MIN -> MIN
        value > MAX -> MAX
        else -> value
    }
}

/**
 * Returns a progression that goes over the same range with the given step.
 */
public infix fun g_2.withStep(step: Int): e {
    val isPositive = step > 0
    if (!isPositive) {
        throw IllegalArgumentException("Step must be positive, was: $step.")
    }
    // The sign of this.c_3 sets the direction: positive keeps step, otherwise it is negated.
    return e(
      this.a,
      this.b,
      if (this.c_3 > 0) step else -step
    )
}

/**
 * Returns a range from this value up to but excluding the specified [to] value.
 */
public infix fun Int.rangeUntil(to: Int): g_2 {
    // For Int.MIN_VALUE, to - 1 would overflow, so g_2.d is returned instead.
    return if (to <= Int.MIN_VALUE) g_2.d else g_2(this, to - 1)
}
