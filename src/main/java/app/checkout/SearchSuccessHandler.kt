package app.checkout

import app.retail.base.FilterOption2
import de.galvovio.west_ham_united.ui.shop.category.RetailCategoryListener
import model.ApiResponse

/**
 * Shows the rows of a product search in place of the earlier results, or the search's empty state
 * when nothing matches, then ends the load as the other category handlers do.
 */
class SearchSuccessHandler(private val presenter: ShopCategoryPresenter) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        presenter.isLoading = false
        val response = result as ApiResponse
        presenter.view?.run {
            replaceProducts(response.items.filterIsInstance<FilterOption2>())
            if (response.items.isEmpty()) (this as? RetailCategoryListener)?.showSearchProductNoContentView() else showFilterBadge()
            showGridError()
        }
    }
}
