/*
 * Maps CartItemErrorType strings onto enum constants, and UNKNOWN__ catches any string that no
 * other constant matches.
 */
package othermedia.retail.apollo.type

import zd.ArrayListFactory
import com.apollographql.apollo3.api.EnumType

enum class CartItemErrorType(
  val rawValue: String,
) {
  UNDEFINED("UNDEFINED"),
  ITEM_QTY("ITEM_QTY"),
  ITEM_INCREMENTS("ITEM_INCREMENTS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema value list omits UNKNOWN__, which is the fallback of safeValueOf.
     */
    val type: EnumType = EnumType("CartItemErrorType",
        ArrayListFactory.listOf(arrayOf(
        "UNDEFINED",

        "ITEM_QTY",

        "ITEM_INCREMENTS",
        )))

    /**
     * Leaves out UNKNOWN__, so it matches the three names listed in type.
     */
    fun knownValues(): Array<CartItemErrorType> {
      return arrayOf(
        CartItemErrorType.UNDEFINED,

        CartItemErrorType.ITEM_QTY,

        CartItemErrorType.ITEM_INCREMENTS
      )
    }

    /**
     * Searches values() in order by rawValue: "ITEM_QTY" gives ITEM_QTY, "FOO" gives UNKNOWN__,
     * and so does "UNKNOWN__".
     */
    fun safeValueOf(rawValue: String): CartItemErrorType {
      for (`value` in CartItemErrorType.values()) {
        if (`value`.rawValue == rawValue) {
          return `value`
        }
      }
      return CartItemErrorType.UNKNOWN__
    }
  }
}
