/*
 * Holds a product's required minimum price and optional maximum price, each pairing __typename
 * with Price data.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class ProductPricing(
  val minimum_price: Minimum_price,
  val maximum_price: Maximum_price?,
) : Fragment.Data {
  data class Minimum_price(
    val __typename: String,
    val price: Price,
  )

  data class Maximum_price(
    val __typename: String,
    val price: Price,
  )
}
