package app.checkout

import android.util.Log

class LoadMoreErrorHandler(private val presenter: ShopCategoryPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.d("aaa", "onLoadMoreDataError")
        // Both flags are cleared, so either load can start again.
        presenter.isLoading = false
        presenter.isLoadingMore = false
        presenter.view?.showGridError()
    }
}
