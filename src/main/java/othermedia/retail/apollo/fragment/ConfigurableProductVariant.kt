/*
 * Holds fragment data for a variant: nullable attribute entries, each needing a uid, plus an
 * optional product's sku and stock status.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import othermedia.retail.apollo.type.ProductStockStatus

data class ConfigurableProductVariant(
  val attributes: List<Attribute?>?,
  val product: Product?,
) : Fragment.Data {
  data class Attribute(
    val code: String?,
    val uid: String,
  )

  data class Product(
    val sku: String?,
    val stock_status: ProductStockStatus?,
  )
}
