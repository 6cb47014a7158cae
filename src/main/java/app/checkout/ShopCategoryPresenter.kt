package app.checkout

import app.contract.ProductFilterView
import app.contract.ProductGridView
import app.disposable.DisposableBag
import io.reactivex.functions.Consumer
import mainthread.MainScheduler
import model.ApiResponse

/**
 * The category screen's presenter (also named WtCategoryPresenter): the category's first page,
 * its further pages (or the search's) on scroll and a reload after the sort or filters change. Results arrive on the main
 * thread; every view call is skipped while the view is null.
 */
class ShopCategoryPresenter(var view: ProductGridView?, val repository: ProductFilterView) {
    var isLoading = false
    var isLoadingMore = false
    var isRefreshing = false
    var categoryUID: String? = null
    val subscriptions = DisposableBag()

    /** Loads the category: title, promos and the first page of products, and its filter groups. */
    fun loadSearchViewResults() {
        val source = repository.loadAttributeOptions(categoryUID) ?: return
        view?.showGridLoading()
        val success = ShopItemsSuccessHandler(this)
        subscriptions.add(source.observeOn(MainScheduler.mainThread())
            .subscribe(Consumer { success(it as ApiResponse) }, Consumer(ShopErrorHandler(this))))
        loadFilters()
    }

    /** The category's filter groups (InitFiltersAction), as its first page comes and again after a search replaced them. */
    fun loadFilters() {
        repository.loadPriceOptions(categoryUID.orEmpty())?.let { filters ->
            subscriptions.add(filters.subscribe(Consumer<Any?> { }, Consumer<Throwable> { }))
        }
    }

    /** The next page of the list, appended when [append] is true; one load at a time. */
    fun loadMore(append: Boolean) {
        if (isLoading || isLoadingMore) return
        loadProducts(append)
    }

    /**
     * Products from the repository's page state (rewound by clearFilters), replacing the list unless [append]: the
     * category's (its list) while the repository is in category mode (isFilterActive), else the search's (the search list).
     */
    fun loadProducts(append: Boolean) {
        if (repository.isFilterActive() == true) {
            val source = repository.loadStockOptions(append) ?: return
            isLoadingMore = true
            val success = LoadMoreCategoryHandler(this, append)
            subscriptions.add(source.observeOn(MainScheduler.mainThread())
                .subscribe(Consumer { success(it as List<*>) }, Consumer(LoadMoreErrorHandler(this))))
        } else {
            val source = repository.loadAvailability(append) ?: return
            isLoading = true
            val success = LoadCategoryHandler(this, append)
            subscriptions.add(source.observeOn(MainScheduler.mainThread())
                .subscribe(Consumer { success(it as List<*>) }, Consumer(HideLoadingOnError(this))))
        }
    }

    companion object {
        @JvmStatic
        fun showError(presenter: ShopCategoryPresenter, error: Throwable) {
            presenter.isLoading = false
            presenter.view?.showGridError()
        }
    }
}
