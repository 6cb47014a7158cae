package product

import othermedia.retail.apollo.ProductQuery
import retail.customization.RetailProductCustomizationOption

/**
 * What ProductConfigurator publishes for each loaded product: the product query data and the
 * custom options built from it (empty when the product has none).
 */
class ProductResponse(
    val data: ProductQuery.Data?,
    val options: ArrayList<RetailProductCustomizationOption>?
)
