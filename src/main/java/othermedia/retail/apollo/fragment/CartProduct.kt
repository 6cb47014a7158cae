/*
 * Holds a cart product's fields as parsed from a GraphQL response, as immutable nested data
 * classes that mirror the query's shape; implementing Fragment.Data lets Apollo reuse it across
 * operations.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import othermedia.retail.apollo.type.ProductStockStatus

data class CartProduct(
    val __typename: String,
    val uid: String,
    val sku: String?,
    val name: String?,
    val stock_status: ProductStockStatus?,
    val thumbnail: Thumbnail?,
    val onConfigurableProduct: OnConfigurableProduct?
) : Fragment.Data {
    data class Thumbnail(
        val __typename: String,
        val galleryImage: GalleryImage
    )

    /**
     * Only present for configurable products; its option list is null-safe at both list and
     * element level.
     */
    data class OnConfigurableProduct(
        val configurable_options: List<Configurable_option?>?
    )

    data class Configurable_option(
        val position: Int?,
        val uid: String,
        val values: List<Value?>?
    )

    /**
     * Every field here is nullable, so callers must handle missing labels or swatches.
     */
    data class Value(
        val uid: String?,
        val default_label: String?,
        val label: String?,
        val use_default_value: Boolean?,
        val swatch_data: Swatch_data?
    )

    data class Swatch_data(
        val __typename: String,
        val swatch: Swatch
    )
}
