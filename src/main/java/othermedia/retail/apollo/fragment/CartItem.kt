/*
 * Holds one cart item as read through a GraphQL fragment, as an immutable value object that Apollo
 * treats as fragment data. Nested classes follow the shape of the selected fields, and nullable
 * properties are where the data may be absent. Product and variant details reuse the CartProduct
 * fragment, and money amounts reuse PriceMoney. Fields chosen only for configurable or simple
 * items sit in onConfigurableCartItem and onSimpleCartItem, and neither is guaranteed to be set.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import othermedia.retail.apollo.type.CartItemErrorType

data class CartItem(
  val __typename: kotlin.String,
  val uid: kotlin.String,
  val product: Product,
  val errors: List<Error?>?,
  val prices: Prices?,
  val quantity: kotlin.Double,
  val onConfigurableCartItem: OnConfigurableCartItem?,
  val onSimpleCartItem: OnSimpleCartItem?
) : Fragment.Data {
  data class Product(
    val __typename: kotlin.String,
    val cartProduct: CartProduct
  )

  data class Error(
    val code: CartItemErrorType,
    val message: kotlin.String
  )

  /**
   * Each priced field gets its own wrapper class around PriceMoney, even where the shapes are the
   * same.
   */
  data class Total_item_discount(
    val __typename: kotlin.String,
    val priceMoney: PriceMoney
  )

  data class Amount(
    val __typename: kotlin.String,
    val priceMoney: PriceMoney
  )

  data class Discount(
    val amount: Amount,
    val label: kotlin.String
  )

  data class Price(
    val __typename: kotlin.String,
    val priceMoney: PriceMoney
  )

  data class Price_including_tax(
    val __typename: kotlin.String,
    val priceMoney: PriceMoney
  )

  data class Row_total(
    val __typename: kotlin.String,
    val priceMoney: PriceMoney
  )

  data class Row_total_including_tax(
    val __typename: kotlin.String,
    val priceMoney: PriceMoney
  )

  /**
   * The four price fields are non-null, but discounts may be null and may also contain null
   * entries, so readers check both.
   */
  data class Prices(
    val price: Price,
    val price_including_tax: Price_including_tax,
    val row_total: Row_total,
    val row_total_including_tax: Row_total_including_tax,
    val discounts: List<Discount?>?,
    val total_item_discount: Total_item_discount?
  )

  data class Customizable_option(
    val __typename: kotlin.String,
    val cartItemCustomizableOption: CartItemCustomizableOption
  )

  /**
   * This duplicates Customizable_option so the simple-item branch keeps its own type.
   */
  data class Customizable_option1(
    val __typename: kotlin.String,
    val cartItemCustomizableOption: CartItemCustomizableOption
  )

  /**
   * Pairs the uid of an option with the uid of the value picked for it.
   */
  data class Configurable_option(
    val configurable_product_option_uid: kotlin.String,
    val configurable_product_option_value_uid: kotlin.String
  )

  /**
   * The concrete variant chosen for the configurable product.
   */
  data class Configured_variant(
    val __typename: kotlin.String,
    val cartProduct: CartProduct
  )

  data class OnConfigurableCartItem(
    val customizable_options: List<Customizable_option?>,
    val configurable_options: List<Configurable_option?>,
    val configured_variant: Configured_variant
  )

  data class OnSimpleCartItem(
    val customizable_options: List<Customizable_option1?>
  )
}
