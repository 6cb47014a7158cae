/*
 * Maps the schema's cart input error codes to Kotlin constants. Raw strings come in through
 * safeValueOf, and any string it does not match becomes UNKNOWN__. The EnumType and knownValues
 * both leave out UNKNOWN__, so they list only the four real schema values.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class CartUserInputErrorType(val rawValue: String) {
  PRODUCT_NOT_FOUND("PRODUCT_NOT_FOUND"),
  NOT_SALABLE("NOT_SALABLE"),
  INSUFFICIENT_STOCK("INSUFFICIENT_STOCK"),
  UNDEFINED("UNDEFINED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "CartUserInputErrorType",
      listOf(
        "PRODUCT_NOT_FOUND",
        "NOT_SALABLE",
        "INSUFFICIENT_STOCK",
        "UNDEFINED"
      )
    )

    fun knownValues(): Array<CartUserInputErrorType> = arrayOf(
      PRODUCT_NOT_FOUND,
      NOT_SALABLE,
      INSUFFICIENT_STOCK,
      UNDEFINED
    )

    fun safeValueOf(rawValue: String): CartUserInputErrorType {
      // values() also includes UNKNOWN__, so the raw string "UNKNOWN__" resolves to that constant
      // here as well.
      for (__value in CartUserInputErrorType.values()) {
        if (__value.rawValue == rawValue) {
          return __value
        }
      }
      return UNKNOWN__
    }
  }
}
