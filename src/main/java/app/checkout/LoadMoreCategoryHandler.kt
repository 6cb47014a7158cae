package app.checkout

import android.util.Log
import app.retail.base.FilterOption2

class LoadMoreCategoryHandler(val presenter: ShopCategoryPresenter,
                       val append: Boolean): (List<*>?) -> Unit {
    override fun invoke(viewModels: List<*>?) {
        Log.d("aaa", "loadMoreDataCategory subscribe ")
        // Cleared before any view call, so it resets even when no view is attached.
        presenter.isLoadingMore = false
        presenter.view?.run {
            // A null list leaves the grid untouched.
            if (viewModels != null) {
                if (append) {
                    appendProducts(viewModels as List<FilterOption2>)
                } else {
                    if (viewModels.isEmpty()) showEmptyGrid()
                    showBrands(viewModels as List<FilterOption2>)
                }
            }
            // Called on every path, including success.
            showGridError()
        }
    }
}
