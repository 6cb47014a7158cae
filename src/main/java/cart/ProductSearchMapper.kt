/*
 * Follows the same steps as ProductSearchFilteredMapper: pagination, then filters, then items.
 * Here withFilters is fixed to false and the items are wrapped in the same ApiResponse type that
 * CategoryMapper returns, with the uid and title left empty.
 */
package cart

import com.apollographql.apollo3.api.ApolloResponse
import model.ApiResponse
import othermedia.retail.apollo.ProductSearchQuery

class ProductSearchMapper(private val repository: RetailProductRepository) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: Any?): Any {

        val resp = response as ApolloResponse<*>
        RetailProductRepository.updatePagination(repository, resp as ApolloResponse<ProductSearchQuery.Data>)
        RetailProductRepository.updateFiltersFromSearch(repository, resp as ApolloResponse<ProductSearchQuery.Data>)
        val items = repository.mapSearchProducts(false, resp.data as ProductSearchQuery.Data?)

        return ApiResponse(
            uid = "",
            title = "",
            items = items
        )
    }
}
