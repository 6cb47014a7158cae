package de.galvovio.west_ham_united.ui.shop.category

import links.ExternalLinkListener
import othermedia.retail.apollo.fragment.ProductSummary
import othermedia.retail.apollo.fragment.PromoCategory
import othermedia.retail.apollo.type.ProductAttributeSortInput

/**
 * What the category screen's rows, menu and filter sheet ask of it: opening a product or a sub
 * category, the filter sheet and sorting, the product search, and its messages.
 */
interface RetailCategoryListener : ExternalLinkListener {
    fun openSubCategory(category: PromoCategory?)
    fun openProduct(product: ProductSummary?)
    fun showFilterSheet()
    fun dismissFilterSheet()
    fun onFilterRemoved(filter: String?)
    fun onSortButton(input: ProductAttributeSortInput?)
    fun setSearchQuery(query: String?)
    fun showSearchProductNoContentView()
    fun hideEmptyState()
    fun showNoNetworkError()
    fun showError()
}
