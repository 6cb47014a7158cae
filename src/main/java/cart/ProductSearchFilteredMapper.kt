/*
 * Maps a ProductSearchQuery response to a bare list of product items. It first updates the
 * repository's pagination and then its filters from the same response, and builds the items with
 * the caller's withFilters flag. ProductSearchMapper wraps its result in an ApiResponse, but this
 * mapper returns the list itself.
 */
package cart

import com.apollographql.apollo3.api.ApolloResponse
import othermedia.retail.apollo.ProductSearchQuery

class ProductSearchFilteredMapper(private val repository: RetailProductRepository, private val withFilters: Boolean?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: Any?): Any {

        // The cast throws for any input that is not an ApolloResponse, before pagination or
        // filters change.
        RetailProductRepository.updatePagination(repository, response as ApolloResponse<ProductSearchQuery.Data>)

        RetailProductRepository.updateFiltersFromSearch(repository, response as ApolloResponse<ProductSearchQuery.Data>)

        val items = repository.mapSearchProducts(withFilters, response.data as ProductSearchQuery.Data?)

        return items

    }
}
