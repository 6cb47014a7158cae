/*
 * Groups a required final price and regular price with an optional discount. Each nested holder
 * keeps its __typename next to its pricing value.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class Price(
  val discount: Discount?,
  val final_price: Final_price,
  val regular_price: Regular_price,
) : Fragment.Data {
  data class Discount(
    val __typename: String,
    val discountPricing: DiscountPricing,
  )

  data class Final_price(
    val __typename: String,
    val priceMoney: PriceMoney,
  )

  data class Regular_price(
    val __typename: String,
    val priceMoney: PriceMoney,
  )
}
