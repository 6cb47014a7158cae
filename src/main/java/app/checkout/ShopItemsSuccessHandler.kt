/*
 * Success callback that fills the category view from an API response: title and uid go to the sort
 * label and heading, then the items become the brand list.
 */
package app.checkout

import app.checkout.ShopCategoryPresenter as WtCategoryPresenter
import app.retail.base.FilterOption2
import model.ApiResponse

class ShopItemsSuccessHandler(private val presenter: WtCategoryPresenter) : (ApiResponse) -> Unit {

    override fun invoke(p1: ApiResponse) {
        val pageHeading = p1.title
        val underHeading = p1.uid
        val view = presenter.view
        view?.showSortLabel(underHeading, pageHeading)
        view?.showCategoryTitle(pageHeading)
        // With no items, the empty-grid state is shown instead of hiding the loader.
        if (p1.items.size > 0) {
            view?.hideGridLoading()
            view?.showBrands(p1.items as List<FilterOption2>)
        } else {
            view?.showEmptyGrid()
            view?.showBrands(p1.items as List<FilterOption2>)
        }
        view?.showGridError()

    }
}
