/*
 * Maps a CategoryProductsQuery response to product items while updating repository state in a
 * fixed order: page info first, then filter selections from the FilterStore groups built from the
 * same response, then product items built with the caller's withFilters flag, which may be null
 * and is passed through as is.
 */
package cart

import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import app.filter.FilterStore
import othermedia.retail.apollo.CategoryProductsQuery

class CategoryProductsMapper(
        private val repository: RetailProductRepository,
        private val withFilters: Boolean?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: Any?): Any? {
        val resp = response as ApolloResponse<*>

        val pageInfo = (resp.data as CategoryProductsQuery.Data?)
            ?.products?.page_info?.pageInfo

        // This path always stores "-" as the display mode, replacing whatever CategoryMapper
        // stored before.
        repository.setPageInfo(
            pageInfo?.current_page,
            pageInfo?.page_size,
            pageInfo?.total_pages,
            "-"
        )

        Log.d("aaa", "Retail category updateFiltersByCategoryProduct ")
        // Selections are applied again on every response, so the filter state follows each page
        // that is loaded.
        repository.filterState.applySelections(FilterStore.toFilterGroups(resp as ApolloResponse<CategoryProductsQuery.Data>))

        val items = (resp.data as CategoryProductsQuery.Data?)
            ?.products?.items
            ?.filterNotNull()
            ?.filter {
                it.__typename == "ConfigurableProduct" ||
                        it.__typename == "SimpleProduct"
            }

        // mapNotNull also drops items that have no productSummary, leaving only usable product
        // summaries.
        val products = items?.mapNotNull { it.productSummary } ?: emptyList()

        return repository.buildProductItems(withFilters, products)
    }
}
