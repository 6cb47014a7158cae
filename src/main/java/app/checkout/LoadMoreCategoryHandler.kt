package app.checkout

import android.util.Log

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
                    appendProducts(viewModels)
                } else {
                    if (viewModels.isEmpty()) showEmptyGrid()
                    showBrands(viewModels)
                }
            }
            // Called on every path, including success.
            showGridError()
        }
    }
}
