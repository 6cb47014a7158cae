/*
 * Holds a product's fields as an immutable Apollo fragment data value. Each nested class pairs a
 * __typename string with one inner fragment value. Most fields are nullable, so callers must
 * handle absent values; only __typename, uid and price_range are required.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import othermedia.retail.apollo.type.ProductStockStatus

data class ProductDetails(
  val __typename: String,
  val uid: String,
  val sku: String?,
  val id: Int?,
  val name: String?,
  val only_x_left_in_stock: Double?,
  val stock_status: ProductStockStatus?,
  val categories: List<Category?>?,
  val meta_description: String?,
  val description: Description?,
  val media_gallery: List<Media_gallery?>?,
  val price_range: Price_range,
  val banner: List<Banner?>?,
  val simpleProductDetails: SimpleProductDetails?,
  val configurableProductDetails: ConfigurableProductDetails?
) : Fragment.Data {
  /**
   * Category is the only wrapper whose inner value, categorySummary, can be null.
   */
  data class Category(
    val __typename: String,
    val categorySummary: CategorySummary?
  )

  data class Description(
    val __typename: String,
    val hTMLContent: HTMLContent
  )

  data class Media_gallery(
    val __typename: String,
    val galleryImage: GalleryImage
  )

  /**
   * Both price_range and its productPricing are non-null, so pricing is always present.
   */
  data class Price_range(
    val __typename: String,
    val productPricing: ProductPricing
  )

  data class Banner(
    val __typename: String,
    val productBanner: ProductBanner
  )
}
