package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * An enumeration that states whether a product stock status is IN_STOCK or OUT_OF_STOCK.
 */
enum class ProductStockStatus(
  val rawValue: String
) {
  /**
   * The product is in stock.
   */
  IN_STOCK("IN_STOCK"),
  /**
   * The product is out of stock.
   */
  OUT_OF_STOCK("OUT_OF_STOCK"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "ProductStockStatus",
        values = listOf("IN_STOCK", "OUT_OF_STOCK")
    )

    /**
     * Any other value, compared case-sensitively, yields UNKNOWN__ instead of an exception.
     */
    fun safeValueOf(rawValue: String): ProductStockStatus = values().firstOrNull { it.rawValue ==
        rawValue } ?: UNKNOWN__

    /**
     * Omits UNKNOWN__, which the schema value list above also leaves out.
     */
    fun knownValues(): Array<ProductStockStatus> = arrayOf(IN_STOCK, OUT_OF_STOCK)
  }
}
