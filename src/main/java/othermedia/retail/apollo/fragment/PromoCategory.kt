/*
 * Holds one promotional category: optional inline, text and image strings, an optional page of
 * products, and a required category summary read from the same JSON object.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class PromoCategory(
  val __typename: String,
  val display_inline: String?,
  val promotional_text: String?,
  val promotional_image: String?,
  val products: Products?,
  val categorySummary: CategorySummary
) : Fragment.Data {
  /**
   * Every field may be null, including individual entries of items.
   */
  data class Products(
    val page_info: Page_info?,
    val total_count: Int?,
    val items: List<Item?>?
  )

  data class Page_info(
    val __typename: String,
    val pageInfo: PageInfo
  )

  data class Item(
    val __typename: String,
    val productSummary: ProductSummary
  )
}
