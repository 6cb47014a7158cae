/*
 * Maps the three schema price types to constants, and safeValueOf turns any other raw string into
 * UNKNOWN__. Neither type nor knownValues() includes UNKNOWN__.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class PriceTypeEnum(
  val rawValue: String
) {
  FIXED("FIXED"),
  PERCENT("PERCENT"),
  DYNAMIC("DYNAMIC"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "PriceTypeEnum",
        values = listOf("FIXED", "PERCENT", "DYNAMIC")
    )

    /**
     * Scans every constant by rawValue with a case-sensitive match, so "PERCENT" gives PERCENT but
     * "percent" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PriceTypeEnum = values().firstOrNull { it.rawValue ==
        rawValue } ?: UNKNOWN__

    fun knownValues(): Array<PriceTypeEnum> = arrayOf(FIXED, PERCENT, DYNAMIC)
  }
}
