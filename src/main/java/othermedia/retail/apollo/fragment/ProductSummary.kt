/*
 * Holds a decoded product listing summary as an immutable Fragment.Data value. Each nested class
 * pairs the object's __typename with the data of a further fragment, such as ProductPricing, which
 * the adapter above reads and writes.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import othermedia.retail.apollo.type.ProductStockStatus

/**
 * Fields related to a products listing summary
 */
data class ProductSummary(
  val uid: String,
  val sku: String?,
  val name: String?,
  val only_x_left_in_stock: Double?,
  val stock_status: ProductStockStatus?,
  val categories: List<Category?>?,
  val meta_description: String?,
  val description: Description?,
  val thumbnail: Thumbnail?,
  val price_range: Price_range,
  val banner: List<Banner?>?
) : Fragment.Data {
  /**
   * Only categorySummary may be null here; __typename is always required.
   */
  data class Category(
    val __typename: String,
    /**
     * The structure contains fields that describe a category
     */
    val categorySummary: CategorySummary?
  )

  data class Description(
    val __typename: String,
    val HTMLContent: HTMLContent
  )

  data class Thumbnail(
    val __typename: String,
    /**
     * A small image
     */
    val galleryImage: GalleryImage
  )

  /**
   * Along with uid, price_range is one of the two non-null properties of ProductSummary, and its
   * productPricing is required as well.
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
