/*
 * Holds a product's uid, optional sku and optional configurable options selection, whose variant
 * and gallery entries each pair a __typename with ProductSummary or GalleryImage data.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class ProductOptionsSelection(
  val uid: String,
  val sku: String?,
  val configurable_product_options_selection: Configurable_product_options_selection?,
) : Fragment.Data {
  data class Configurable_product_options_selection(
    val variant: Variant?,
    val media_gallery: List<Media_gallery?>?,
  )

  data class Variant(
    val __typename: String,
    val productSummary: ProductSummary,
  )

  data class Media_gallery(
    val __typename: String,
    val galleryImage: GalleryImage,
  )
}
