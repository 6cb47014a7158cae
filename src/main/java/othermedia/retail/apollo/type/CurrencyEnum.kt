/*
 * Maps the GraphQL currency enum's raw strings to constants. Values the client does not know, such
 * as "JPY", become UNKNOWN__ instead of failing.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class CurrencyEnum(
  val rawValue: String
) {
  GBP("GBP"),
  EUR("EUR"),
  USD("USD"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "CurrencyEnum",
        values = listOf("GBP", "EUR", "USD")
    )

    fun safeValueOf(rawValue: String): CurrencyEnum = values().firstOrNull { it.rawValue ==
        rawValue } ?: UNKNOWN__

    /**
     * Excludes UNKNOWN__.
     */
    fun knownValues(): Array<CurrencyEnum> = arrayOf(GBP, EUR, USD)
  }
}
