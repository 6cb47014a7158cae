/*
 * Holds a shopping cart as a tree of immutable data classes that implements Apollo's
 * Fragment.Data, so it can serve as a typed GraphQL fragment result. Each money value is wrapped
 * in a small class pairing __typename with a PriceMoney, and each address or item wraps an Address
 * or CartItem. Equality and copy cover all fields.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Most lists are nullable as a whole and per element, so callers must handle a missing list and
 * null entries separately. Only shipping_addresses is a non-null list, though its entries may
 * still be null.
 */
data class ShoppingCart(
 val id: String,
 val applied_coupons: List<Applied_coupon?>?,
 val available_payment_methods: List<Available_payment_method?>?,
 val billing_address: Billing_address?,
 val shipping_addresses: List<Shipping_address?>,
 val email: String?,
 val items: List<Item?>?,
 val total_quantity: Double,
 val prices: Prices?,
 val bratarex_available: String?,
 val selected_payment_method: Selected_payment_method?
) : Fragment.Data {
 data class Applied_coupon(
  val code: String
 )

 data class Available_payment_method(
  val code: String,
  val title: String
 )

 data class Billing_address(
  val __typename: String,
  val address: Address
 )

 data class Shipping_address(
  val __typename: String,
  val pickup_location_code: String?,
  val selected_shipping_method: Selected_shipping_method?,
  val available_shipping_methods: List<Available_shipping_method?>?,
  val address: Address
 )

 data class Selected_shipping_method(
  val amount: Amount,
  val carrier_code: String,
  val carrier_title: String,
  val method_code: String,
  val method_title: String
 )

 /**
  * Amount, Amount1 to Amount4 and the price classes share one shape but are distinct types, so one
  * cannot be passed where another is expected.
  */
 data class Amount(
  val __typename: String,
  val priceMoney: PriceMoney
 )

 /**
  * method_code and method_title are nullable here, unlike in Selected_shipping_method.
  */
 data class Available_shipping_method(
  val amount: Amount1,
  val available: Boolean,
  val carrier_code: String,
  val carrier_title: String,
  val error_message: String?,
  val method_code: String?,
  val method_title: String?,
  val price_excl_tax: Price_excl_tax,
  val price_incl_tax: Price_incl_tax
 )

 data class Amount1(
  val __typename: String,
  val priceMoney: PriceMoney
 )

 data class Price_excl_tax(
  val __typename: String,
  val priceMoney: PriceMoney
 )

 data class Price_incl_tax(
  val __typename: String,
  val priceMoney: PriceMoney
 )

 data class Item(
  val __typename: String,
  val cartItem: CartItem
 )

 data class Selected_payment_method(
  val code: String,
  val title: String,
  val purchase_order_number: String?
 )

 /**
  * Every field is nullable, so a cart may arrive without totals, taxes or discounts.
  */
 data class Prices(
  val subtotal_including_tax: Subtotal_including_tax?,
  val grand_total: Grand_total?,
  val applied_taxes: List<Applied_tax?>?,
  val discounts: List<Discount?>?,
  val bratarex: List<Bratarex?>?
 )

 data class Subtotal_including_tax(
  val __typename: String,
  val priceMoney: PriceMoney
 )

 data class Grand_total(
  val __typename: String,
  val priceMoney: PriceMoney
 )

 data class Applied_tax(
  val amount: Amount2,
  val label: String
 )

 data class Amount2(
  val __typename: String,
  val priceMoney: PriceMoney
 )

 data class Discount(
  val amount: Amount3,
  val label: String
 )

 data class Amount3(
  val __typename: String,
  val priceMoney: PriceMoney
 )

 data class Bratarex(
  val amount: Amount4,
  val label: String
 )

 data class Amount4(
  val __typename: String,
  val priceMoney: PriceMoney
 )
}
