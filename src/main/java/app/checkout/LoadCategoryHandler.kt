package app.checkout

import app.retail.base.FilterOption2

class LoadCategoryHandler(val presenter: ShopCategoryPresenter,
                          val append: Boolean): (List<*>?) -> Unit {
    override fun invoke(viewModels: List<*>?) {
        // Only isLoading is cleared here. isLoadingMore keeps its value.
        presenter.isLoading = false
        presenter.view?.run {
            if (viewModels != null) {
                // When append is true, the list goes to showRecommendations. Otherwise the
                // products are replaced.
                if (append) {
                    showRecommendations(viewModels as List<FilterOption2>)
                } else {
                    replaceProducts(viewModels as List<FilterOption2>)
                }
            }
            // Called on every path, including success.
            showGridError()
        }
    }
}
