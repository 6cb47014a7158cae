/*
 * Renders a product query response. When a first product item exists, its details, formatted
 * prices, top category, enabled gallery images and banner go to the view; otherwise hideRetry is
 * called. In either case a non-empty options list then shows the empty state, an empty or missing
 * one hides loading, and showLoading is called last.
 */
package app.checkout

import app.retail.items.MediaGalleryItem
import java.text.NumberFormat
import java.util.Currency
import product.ProductResponse

class ProductQueryHandler(val presenter: ProductPresenter) : (ProductResponse?) -> Unit {
    override fun invoke(response: ProductResponse?) {
        val data = response?.data
        val errors=response?.options
        presenter.apply {
            val product = view
            val viewSafe = view
            // isNullOrEmpty covers a null response, data, products or items list alike. Only a
            // list with at least one entry reaches this branch, and only its first entry is used.
            if (data?.products?.items.isNullOrEmpty().not()) {
                val cartProduct = data?.products?.items?.get(0)
                val productDetails = cartProduct?.productDetails
                product?.showDescription(productDetails?.name)
                product?.showPrice(productDetails?.name ?: "")
                product?.showTitle(productDetails?.meta_description ?: "")
                product?.showColor(productDetails?.description?.hTMLContent?.html ?: "")
                // The default locale's currency format is used with the response's currency code
                // and at most two fraction digits. A missing or unknown code makes
                // Currency.getInstance throw, so the catch returns value.toString(), which is the
                // text "null" when the money or its value is null. An empty string comes only from
                // a valid currency with a null value.
                product?.showSize(productDetails?.price_range?.productPricing?.minimum_price?.price?.final_price?.priceMoney.run {
                    try {
                        val formatter = NumberFormat.getCurrencyInstance()
                        formatter.maximumFractionDigits = 2
                        formatter.currency = Currency.getInstance(this?.currency?.rawValue)
                        this?.value?.let { formatter.format(it) } ?: ""
                    } catch (e: Exception) {
                        this?.value.toString()
                    }
                })
                product?.showCategoryName(productDetails?.price_range?.productPricing?.minimum_price?.price?.discount?.discountPricing?.percent_off.run {
                    // When percent_off's toInt() is 0, null is passed. A null percent_off is not
                    // 0, so it still formats the regular price the same way as showSize.
                    if (this?.toInt() == 0)
                        null
                    else
                        productDetails?.price_range?.productPricing?.minimum_price?.price?.regular_price?.priceMoney.run {
                            try {
                                val formatter = NumberFormat.getCurrencyInstance()
                                formatter.maximumFractionDigits = 2
                                formatter.currency = Currency.getInstance(this?.currency?.rawValue)
                                this?.value?.let { formatter.format(it) } ?: ""
                            } catch (e: Exception) {
                                this?.value.toString()
                            }
                        }
                })
                // Drops null categories, sorts the summaries with CategoryComparator and takes the
                // first; no categories gives an empty name.
                product?.showBrandName(productDetails?.categories?.let { categories ->
                    categories.mapNotNull { it?.categorySummary }
                        .sortedWith(CategoryComparator()).firstOrNull()
                }?.name ?: "")
                // Keeps only entries whose disabled flag is explicitly false and which have a URL,
                // so a null flag drops the image. The rest are ordered with ProductMediaComparator
                // and each URL becomes a MediaGalleryItem; a missing gallery passes null to
                // showCartItems.
                val images = productDetails?.media_gallery
                    ?.filter { it?.galleryImage?.disabled == false }
                    ?.filter { it?.galleryImage?.url != null }
                    ?.sortedWith(ProductMediaComparator<Any>())
                    ?.mapNotNull { gallery ->
                        gallery?.run {
                            gallery.galleryImage?.url?.let {
                                MediaGalleryItem(
                                    it
                                )
                            }
                        }
                    }
                    ?.toCollection(ArrayList())
                presenter.showCartItems(images)
                // isReadyToAdd returning null or false both apply the item, and the configurable
                // options read afterwards go to showSelectedAttributes.
                if (interactor.isReadyToAdd() != true) {
                    interactor.applyProductItem(cartProduct)
                    (interactor.getConfigurableOptions()).also {
                        product?.showSelectedAttributes(it)
                    }
                }
                presenter.updateCheckoutButton()
                // The summary price uses the same formatting and fallbacks as showSize.
                product?.showProductSummary(
                    productDetails?.uid, productDetails?.sku, productDetails?.name
                    , productDetails?.price_range?.productPricing?.minimum_price?.price?.final_price?.priceMoney.run {
                        try {
                            val formatter = NumberFormat.getCurrencyInstance()
                            formatter.maximumFractionDigits = 2
                            formatter.currency = Currency.getInstance(this?.currency?.rawValue)
                            this?.value?.let { formatter.format(it) } ?: ""
                        } catch (e: Exception) {
                            this?.value.toString()
                        }
                    })
                // Falls back when there is no banner or its image was not shown
                productDetails?.banner?.firstOrNull()?.let { banner ->
                    banner.productBanner.label?.also {
                        product?.hideCategoryList()
                        product?.showSkuLabel(it)
                    }
                    // Only this last expression decides the value of the banner block, so a shown
                    // label does not prevent the fallback below when image_url is null.
                    banner.productBanner.image_url?.let {
                        product?.showVariantPicker()
                        product?.showShippingNote(it)
                    }
                } ?: run {
                    product?.showReviews()
                    product?.hideStock()
                }
            } else {
                product?.hideRetry()
            }
            when {
                errors.isNullOrEmpty()->{
                    viewSafe?.hideLoading()
                }
                else ->{
                    viewSafe?.showEmptyState()
                }

            }
            product?.showLoading()
        }
    }
}
