package app.checkout

import app.contract.AttributeSelectionView
import app.contract.CatalogView
import app.contract.ProductOptions
import cart.CartFacade as RetailShop
import com.apollographql.apollo3.exception.ApolloNetworkException
import othermedia.retail.apollo.fragment.ConfigurableProductDetails
import app.disposable.DisposableBag
import app.scheduling.Schedulers
import mainthread.MainScheduler

/**
 * Presenter for product options. The view is nullable, so every view call does nothing while no
 * view is attached.
 */
class ProductPresenter(val view: CatalogView?, shop: RetailShop) : AttributeSelectionView {

    val interactor: RetailShop = shop
    val disposables = DisposableBag()
    var stateHolder = ""

    init {
        // Loading starts in the constructor: each option-selection result goes to VariantUpdateHandler
        // (texts, price, gallery). With no options subject nothing is subscribed or added to disposables.
        interactor.optionsSubject()?.p(Schedulers.c)?.l(MainScheduler.a())
            ?.c(VariantUpdateHandler(this)::invoke, VariantErrorHandler(this)::invoke)?.let { disposables.c(it) }
    }

    val ref = kotlin.jvm.internal.h_2()

    fun handleError(error: Throwable?) {
        // Matches on the cause's message, not the error's own. An error with no cause falls
        // through to the else branch.
        when (error?.cause?.message) {
            "PRODUCT_NOT_FOUND" -> view?.hideFilterPanel()
            "PERMISSION_DENIED" -> view?.hideRetry()
            "UNDEFINED" -> view?.hideBreadcrumb()
            "INSUFFICIENT_STOCK" -> view?.hideRelated()
            "NOT_SALABLE" -> view?.showFilterPanel()
            else -> {
                when (error) {
                    is ApolloNetworkException -> view?.hideEmptyState()
                    else -> view?.hideRetry()
                }
            }
        }
        // Runs after every branch, whatever the error was.
        view?.showLoading()
    }

    override fun selectAttributeValue(
        optionUID: String,
        attributeCode: String?,
        option: ConfigurableProductDetails.Value
    ) {
        // The selection is recorded first, so the label and option list read back after it reflect
        // the new choice.
        interactor.toggleOptionValue(optionUID, option)
        val selectedLabel = interactor.getOptionLabel(optionUID, option)
        view?.showPriceRange(optionUID, selectedLabel)
        view?.showAttributeOptions(interactor.getConfigurableOptions())
        updateCheckoutButton()
    }

    fun updateCheckoutButton() {
        // A null result counts as disabled.
        if (interactor.isReadyToAddFlag() == true) {
            view?.showAddToCart()
        } else {
            view?.showWishlistButton()
        }
    }

    fun showCartItems(viewModels: ArrayList<*>?) {
        // A null list and an empty list take the same path.
        if (viewModels.isNullOrEmpty()) {
            view?.hideVariantPicker()
        } else {
            view?.showBreadcrumb()
            view?.showImages(viewModels)
            // A single entry gets a different view path from two or more entries.
            if (viewModels.size == 1) {
                view?.showWarning()
            } else {
                view?.hideReviews()
            }
        }
    }
}
