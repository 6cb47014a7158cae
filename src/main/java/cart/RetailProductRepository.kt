/*
 * Backs product listing screens by sending search, category and price-filter queries through the
 * Apollo data source and turning product results into list items. Two ListingState objects hold
 * paging. pageState follows a search-term listing and is filled by updatePagination, while
 * searchState follows a category listing and is filled by setPageInfo. The load-more calls read
 * them to ask for the next page. Selected options in filterState become query input on each
 * request, and recent searches are kept in RecentSearchStore.
 */
package cart

import android.content.Context
import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.rx2.Rx2Apollo
import app.contract.LocalStore
import app.contract.ProductFilterView
import datasource.ApolloDataSource
import app.filter.FilterInputBuilder
import app.filter.FilterStore
import app.retail.items.CarouselProductItem
import app.retail.items.GridItem
import app.retail.items.ProductItem
import app.retail.items.SearchTermItem
import app.retail.items.SortAndFilterButtonsItem
import app.retail.items.SubCategoryCarouselItem
import listing.ListingState
import app.filter.model.FilterGroup
import app.filter.model.FilterOption2 as FilterOption
import search.RecentSearchStore
import othermedia.retail.apollo.CategoryQuery
import othermedia.retail.apollo.ProductSearchQuery
import othermedia.retail.apollo.fragment.ProductSummary
import othermedia.retail.apollo.fragment.PromoCategory
import othermedia.retail.apollo.type.FilterEqualTypeInput
import othermedia.retail.apollo.type.ProductAttributeFilterInput
import othermedia.retail.apollo.type.ProductAttributeSortInput

class RetailProductRepository(context: Context, private val apiSource: ApolloDataSource?) : ProductFilterView,
    LocalStore {
    /**
     * Paging for the category listing. loadAttributeOptions sets categoryId, setPageInfo sets the
     * page numbers and filter, and loadStockOptions reads them all.
     */
    val searchState = ListingState(0)
    /**
     * Paging for the search-term listing. loadCategoryOptions resets it, updatePagination fills
     * it, and loadAvailability reads it.
     */
    private val pageState = ListingState(0)
    /**
     * Returned by isFilterActive. A search sets it to false, while a category load or
     * showFilterError sets it to true.
     */
    private var hasNextPage = true
    /**
     * Sent with every query. showFilterSheet clears it.
     */
    private var sortInput: ProductAttributeSortInput? = null

    private val recentSearchStore: RecentSearchStore = RecentSearchStore(context)
    val filterState: FilterStore = FilterStore()

    override fun setSortOrder(sortInput: ProductAttributeSortInput?) {
        this.sortInput = sortInput
    }

    override fun clearFilters() {
        // Only the page counters are reset here; the selections in filterState stay.
        searchState.currentPage = 0
        pageState.currentPage = 0
    }

    override fun applyFilters() {
        // Deselects every option in every group but keeps the groups themselves; groups with null
        // options are skipped.
        Log.d("aaa", "Retail FilterunselectAllFilters ")
        for (group in filterState.groups) {
            group.options?.forEach { option -> option?.selected = false }
        }
    }

    override fun resetFilters() {
        // Drops the groups entirely, so getActiveFilters then returns an empty list.
        filterState.groups.clear()
    }

    override fun loadCategoryOptions(searchTerms: String): pc.r_2<*>? {
        // Resetting pageState first means a load-more before the search response arrives finds
        // pageSize and totalPages at 0 and returns null.
        hasNextPage = false
        pageState.categoryId = ""
        pageState.currentPage = 0
        pageState.pageSize = 0
        pageState.totalPages = 0
        pageState.searchTerms = searchTerms

        // The selected options are sent with the search, while the page number and page size are
        // left null.
        val filterInput = FilterInputBuilder.buildFilterInput(ArrayList(getActiveFilters()))

        return apiSource?.searchProductFlow(
            searchTerms,
            null,
            null,
            filterInput,
            sortInput
        )?.subscribeOn(
            td.a_2.c
        )?.let { pc.r_2(nc.k_2(it, ProductSearchMapper(this))) }
    }

    override fun loadAttributeOptions(attributeId: String?): pc.r_2<*>? {
        hasNextPage = true
        searchState.categoryId = attributeId
        val source = apiSource ?: return null
        val sort = sortInput
        val flowable = if (source.getClientFactory() == null) {
            null
        } else {
            // A null sort is sent as an absent optional rather than as an explicit value.
            val optional = if (sort != null) Optional.present(sort) else Optional.absent()
            val client = source.getClientFactory()?.getClient(null)
            // A null attributeId is sent as an empty category id.
            Rx2Apollo.flowable(client!!.query(CategoryQuery(attributeId.orEmpty(), optional)))
        }
        return flowable?.subscribeOn(td.a_2.c)
            ?.let { pc.r_2(nc.k_2(it, CategoryMapper(this))) }
    }

    override fun loadPriceOptions(priceTo: String): pc.r_2<*>? {
        // An empty priceTo returns null without making any request.
        val priceOptions = if (priceTo.isNotEmpty()) {
            val priceFilter = FilterEqualTypeInput(Optional.present(priceTo))
            ProductAttributeFilterInput(
                Optional.absent(),
                Optional.absent(),
                Optional.absent(),
                Optional.present(priceFilter)
            )

        } else {
            return null
        }
        // Requests page 1 with a page size of 1, and the response goes to InitFiltersAction.
        return apiSource?.getCategoryProductsFlow(
            priceOptions, 1, 1, sortInput
        )?.subscribeOn(
            td.a_2.c
        )?.let { pc.r_2(nc.k_2(it, InitFiltersAction(this))) }
    }

    override fun showFilterError() {
        hasNextPage = true
    }

    // Keeps the ten most recent searches, oldest first.
    override fun selectFilter(filterQuery: String?) {
        val query = filterQuery?.trim()
        if (query != null) {
            // An existing copy is removed first, so a repeated query moves to the end instead of
            // appearing twice. For example, with ten stored queries a new one makes eleven, and
            // the first, oldest one is dropped.
            val queries = recentSearchStore.getQueries()
            if (queries.contains(query)) {
                queries.remove(query)
            }
            queries.add(query)
            if (queries.size > 10) {
                queries.removeFirstOrNull()
            }
            recentSearchStore.saveQueries(queries)
        }
    }

    override fun hasStoredValue(key: String?): Boolean = filterState.hasStoredValue(key)
    override fun getStoredValue(key: String?): String? = filterState.getStoredValue(key)
    override fun storeValue(key: String?, value: String?) {
        filterState.storeValue(key, value)
    }

    override fun clearStoredValue(key: String?) {
        filterState.clearStoredValue(key)
    }

    override fun getStoredItems(key: String?): ArrayList<*> = filterState.getStoredItems(key)
    override fun removeStoredItem(value: String?) {
        filterState.removeStoredItem(value)
    }

    override fun removeFilter(searchTerm: String) {
        // Trimmed as in selectFilter so that a stored term matches. The store is written only when
        // the term was present.
        val query = searchTerm.trim()
        val queries = recentSearchStore.getQueries()
        if (queries.contains(query)) {
            queries.remove(query)
            recentSearchStore.saveQueries(queries)
        }
    }

    fun setPageInfo(currentPage: Int?, pageSize: Int?, totalPages: Int?, responseFilter: String?) {

        // Missing values become 0, which makes loadProductData return null.
        this.searchState.currentPage = currentPage ?: 0
        this.searchState.pageSize = pageSize ?: 0
        this.searchState.totalPages = totalPages ?: 0

        // A filter of "-" keeps the previous filter value.
        if (responseFilter != "-")
            this.searchState.filter = responseFilter
    }

    override fun loadAvailability(isRemoveInput: Boolean?): pc.r_2<*>? {
        // Load-more for the search-term listing, driven by pageState.
        val currentPage = pageState.currentPage
        val pageSize = pageState.pageSize
        val totalPages = pageState.totalPages
        val searchTerms = pageState.searchTerms ?: ""
        return loadStoreData(currentPage, pageSize, totalPages, searchTerms, isRemoveInput)
    }

    override fun loadStockOptions(isRemoveInput: Boolean?): pc.r_2<*>? {
        val categoryId = searchState.categoryId
        val currentPage = searchState.currentPage
        val pageSize = searchState.pageSize
        val totalPages = searchState.totalPages
        val lastFilter = searchState.filter
        // A last filter of "PAGE" gives null, so no further category page is loaded.
        if (isProductResultType(lastFilter)) {
            return loadProductData(currentPage, pageSize, totalPages, categoryId, isRemoveInput)
        }

        return null
    }

    private fun loadProductData(
        currentPage: Int,
        pageSize: Int,
        totalPages: Int,
        categoryId: String?,
        isRemoveInput: Boolean?
    ): pc.r_2<*>? {

        // For example, currentPage 2 with totalPages 3 asks for page 3. With currentPage 3 the
        // check below fails and null is returned.
        val nextPageNumber = currentPage + 1

        // A missing category or any paging value stored as 0 ends paging.
        if (categoryId == null || categoryId.isEmpty() || nextPageNumber == 0 || pageSize == 0 || totalPages == 0) {
            return null
        }

        if (nextPageNumber <= totalPages) {
            val filterList = getActiveFilters()
            val newFilterList = filterList.toMutableList()
            // The category is added to a copy of the active options as an extra "category_uid"
            // option, so filterState itself is not changed.
            newFilterList.add(FilterOption(FILTER_CATEGORY_UID, null, null, categoryId))
            val filterInput = FilterInputBuilder.buildFilterInput(ArrayList(newFilterList))

            return apiSource?.getCategoryProductsFlow(
                filterInput,
                nextPageNumber,
                pageSize,
                sortInput
            )?.subscribeOn(
                td.a_2.c
            )?.let { pc.r_2(nc.k_2(it, CategoryProductsMapper(this, isRemoveInput))) }

        }
        return null
    }

    private fun loadStoreData(
        currentPage: Int,
        pageSize: Int,
        totalPages: Int,
        searchQuery: String,
        isRemoveInput: Boolean?
    ): pc.r_2<*>? {
        // Uses the same paging rule as loadProductData, but keyed by the search text. An empty
        // search text, as left by updatePagination when page info is missing, stops paging.
        val nextPageNumber = currentPage + 1

        val filterInput = FilterInputBuilder.buildFilterInput(ArrayList(getActiveFilters()))

        if (searchQuery.isNotEmpty() && nextPageNumber != 0 && pageSize != 0 && totalPages != 0 && nextPageNumber <= totalPages) {
            Log.d("aaa", "loadMoreDataSearchProduct ")
            return apiSource?.searchProductFlow(
                searchQuery,
                nextPageNumber,
                pageSize,
                filterInput,
                sortInput
            )?.subscribeOn(
                td.a_2.c
            )?.let {
                pc.r_2(nc.k_2(it, ProductSearchFilteredMapper(this, isRemoveInput)))
            }

        }
        return null
    }

    override fun getFilterState(): zd.r0_2<*> {
        // Recent searches become SearchTermItem rows in stored order.
        return zd.r0_2(mapSearchTerms(recentSearchStore.getQueries()))
    }

    override fun isFilterActive(): Boolean {
        return hasNextPage
    }

    fun getActiveFilters(): List<FilterOption> {
        // Groups with null options add nothing. Null options, and options whose selected is false
        // or null, are dropped.
        val lines = filterState.groups.mapNotNull { group ->
            group.options?.filterNotNull()?.filter { it.selected == true }
        }
        return lines.flatten()
    }

    private fun mapSearchTerms(items: List<String>): List<SearchTermItem> {
        val populateItems: MutableList<SearchTermItem> = ArrayList<SearchTermItem>()
        for (item in items) {
            populateItems.add(SearchTermItem(item))
        }
        return populateItems
    }

    override fun showFilterSheet() {
        // Clears the sort, so later queries send none.
        sortInput = null
    }

    fun buildProductItems(
        isRemoveInput: Boolean?,
        items: List<ProductSummary>,
    ): ArrayList<*> {
        val output = ArrayList<Any>()
        if (items.isNotEmpty()) {
            // All products share one GridItem, so a non-empty result has at most two items.
            val gridItems = items.map { ProductItem(it) }
            output += GridItem(ArrayList(gridItems))
        }

        // The buttons row is prepended only when isRemoveInput is exactly false, not null, and at
        // least one product exists. Its first argument tells whether any filter group is selected.
        if (isRemoveInput == false && output.isNotEmpty()) {
            output.add(
                0, SortAndFilterButtonsItem(
                    filterState.getSelectedGroups().isNotEmpty(), sortInput, 0
                )
            )
        }
        return output
    }

    fun mapSearchProducts(
        isRemoveInput: Boolean?,
        data: ProductSearchQuery.Data?
    ): ArrayList<*> {
        val productItems = data?.products?.items
        val productList = if (data != null && productItems != null) {
            // Only entries typed ConfigurableProduct or SimpleProduct are kept. Null data or items
            // give an empty list, which buildProductItems turns into an empty output.
            productItems.filterNotNull().mapNotNull {
                when (it.__typename) {
                    "ConfigurableProduct",
                    "SimpleProduct" -> it
                    else -> null
                }
            }
        } else {
            null
        }
        val populateItems: List<ProductSummary> = when (productList) {
            null -> listOf()
            else -> productList.map { it.productSummary }
        }
        return buildProductItems(isRemoveInput, populateItems)
    }

    companion object {
        private const val PRODUCTS = "PRODUCTS"
        private const val PRODUCTS_AND_PAGE = "PRODUCTS_AND_PAGE"
        private const val PAGE = "PAGE"
        private const val FILTER_CATEGORY_UID = "category_uid"
        private const val PROMO_ITEM_LIMIT = 10

        fun updateFiltersFromSearch(
            repository: RetailProductRepository,
            response: ApolloResponse<ProductSearchQuery.Data>
        ) {
            Log.d("aaa", "Retail category updateFiltersByProductSearch ")
            // Each aggregation becomes a FilterGroup. With no aggregations, an empty list is still
            // passed to applySelections.
            val aggregation = response.data?.products?.aggregations
            val filters = arrayListOf<FilterGroup>()
            if (!aggregation.isNullOrEmpty()) {
                for (filter in aggregation) {
                    filters += FilterStore.toFilterGroup(filter?.filter)
                }
            }
            repository.filterState.applySelections(filters)
        }

        // Only a "PAGE" result stops further product pages from loading.
        fun isProductResultType(type: String?): Boolean {
            return when (type) {
                // Null and unknown values also count as product results.
                PRODUCTS,
                PRODUCTS_AND_PAGE,
                null -> true
                PAGE -> false
                else -> true
            }
        }

        fun updatePagination(
            repository: RetailProductRepository,
            response: ApolloResponse<ProductSearchQuery.Data>
        ) {
            val pageFragment = response.data?.products?.page_info?.pageInfo
            // Missing page info resets every pageState field, including searchTerms, so
            // loadAvailability returns null until a new search.
            if (pageFragment != null) {
                repository.pageState.currentPage = pageFragment.current_page ?: 0
                repository.pageState.pageSize = pageFragment.page_size ?: 0
                repository.pageState.totalPages = pageFragment.total_pages ?: 0
            } else {
                repository.pageState.categoryId = ""
                repository.pageState.currentPage = 0
                repository.pageState.pageSize = 0
                repository.pageState.totalPages = 0
                repository.pageState.searchTerms = ""
            }

        }

        fun toPromoSections(
            categories: List<PromoCategory>
        ): ArrayList<SubCategoryCarouselItem> {
            val sections = ArrayList<SubCategoryCarouselItem>()
            categories.forEach { category ->
                val items = category.products?.items
                // Categories with null or empty product lists get no section.
                if (items.isNullOrEmpty()) return@forEach
                val products = ArrayList<CarouselProductItem>()
                for (item in items) {
                    // Null entries or summaries are skipped and do not count toward the limit of
                    // PROMO_ITEM_LIMIT (10).
                    val summary = item?.productSummary ?: continue
                    products += CarouselProductItem(summary)
                    if (products.size == PROMO_ITEM_LIMIT) break
                }
                // A category whose entries were all null still gets a section, with no products.
                sections.add(SubCategoryCarouselItem(category, products))
            }
            return sections
        }
    }
}
