/*
 * Takes a product options query response, records the first item's variant SKU on the owner's
 * selection and emits the data on optionsSubject.
 */
package cart

import com.apollographql.apollo3.api.ApolloResponse
import othermedia.retail.apollo.ProductOptionsSelectionQuery

class ProductOptionsHandler(private val owner: ProductConfigurator) : ((Any?) -> Unit) {
    override fun invoke(value: Any?) {
        val response = value as ApolloResponse<ProductOptionsSelectionQuery.Data>
        // A response without data emits nothing.
        if (response.data != null) {
            response.data?.let { data ->
                owner.apply {
                    // With no items or a null list, selectedSku keeps its earlier value, and the
                    // data is still emitted below.
                    if (data.products?.items?.isNotEmpty() == true) {
                        selection.selectedSku =
                            data.products?.items?.get(0)?.productOptionsSelection?.configurable_product_options_selection?.variant?.productSummary?.sku
                        // Message only; nothing else is done with it
                        val message = "updateRetailProductForCart: ${this.productSku} "
                    }
                }
                owner.optionsSubject.onNext(response.data!!)
            }
        }
    }
}
