/*
 * Holds a parsed category response: scalar fields plus nested children and a paged product list,
 * where each child, item and page info keeps its __typename next to fragment data parsed from the
 * same JSON object.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class Category(
  val uid: String,
  val name: String?,
  val meta_description: String?,
  val image: String?,
  val level: Int?,
  val position: Int?,
  val display_mode: String?,
  val children: List<Child?>?,
  val products: Products?
) : Fragment.Data {
  data class Child(
    val __typename: String,
    val promoCategory: PromoCategory
  )

  data class Page_info(
    val __typename: String,
    val pageInfo: PageInfo
  )

  data class Item(
    val __typename: String,
    val productSummary: ProductSummary
  )

  data class Products(
    val page_info: Page_info?,
    val total_count: Int?,
    val items: List<Item?>?
  )
}
