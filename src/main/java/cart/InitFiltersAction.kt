/*
 * Replaces the repository's filter groups outright with the groups FilterStore builds from a
 * CategoryProductsQuery response, limited to those retainAllowed returns. CategoryProductsMapper
 * applies selections to the groups, but this replaces them. It always returns true.
 */
package cart

import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import app.filter.FilterStore

class InitFiltersAction(private val repository: RetailProductRepository) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: Any?): Any {
        val resp = response as ApolloResponse<*>
        Log.d("aaa", "Retail category initFilters ")
        repository.filterState.groups = FilterStore.retainAllowed(FilterStore.toFilterGroups(resp as ApolloResponse<othermedia.retail.apollo.CategoryProductsQuery.Data>))
        return true
    }
}
