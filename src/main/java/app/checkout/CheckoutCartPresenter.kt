/*
 * Implements the product list callbacks by writing each choice into the product details
 * repository; picking a gallery option also redraws the details view from the repository's state.
 */
package app.checkout

import app.contract.ProductDetailsRepository
import app.contract.ProductDetailsView
import app.contract.ProductListView
import retail.customization.OptionGroup
import retail.customization.RetailProductCustomizationOption
import retail.customization.RetailProductCustomizationOptionValue

class CheckoutCartPresenter(
    val view: ProductDetailsView?,
    val model: ProductDetailsRepository
) : ProductListView {

    override fun showItemCount(qty: Int?) {
        model.setQuantity(qty)
    }

    override fun showSortOption(sortKey: String?, sortTag: String?) {
        model.setOption(sortKey, sortTag)
    }

    override fun showProducts(id: Int?, type: OptionGroup?, option: RetailProductCustomizationOptionValue) {
        model.setGallery(id, type, option)

        render()

        // isAvailable is nullable, so only an explicit true calls showUnavailable; both null and
        // false call showEmpty.
        if (model.isAvailable == true)
            view?.showUnavailable()
        else
            view?.showEmpty()
    }

    /**
     * Reads the details, images and selected variant back from the model. A variant without
     * priceMoney hides the total instead of showing it, and hideLoading runs on both paths.
     */
    fun render() {
        view?.showProductDetails(model.productDetails)
        model.images?.let { image -> view?.showImages(image as List<RetailProductCustomizationOption>) }
        if (model.variant?.priceMoney != null) {
            view?.showLoading()
            view?.showSelectedVariant(model.variant)
        } else
            view?.hideTotalPrice()
        view?.hideLoading()
    }
}
