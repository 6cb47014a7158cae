/*
 * Applies a product options selection result to the product view. It reads the first product's
 * selected variant summary and shows its name, meta description, HTML description, formatted final
 * price and price range. It then builds a gallery from the enabled images and hands it to the
 * presenter, which also refreshes the checkout button. Missing fields become empty strings instead
 * of stopping the update.
 */
package app.checkout

import app.pricing.CartFormatUtils
import app.retail.items.MediaGalleryItem
import java.text.NumberFormat
import java.util.Currency
import othermedia.retail.apollo.ProductOptionsSelectionQuery

class VariantUpdateHandler(val presenter: ProductPresenter) : Function1<ProductOptionsSelectionQuery.Data, Unit> {
    override fun invoke(data: ProductOptionsSelectionQuery.Data) {
        val products = data.products
        val items = products?.items
        // Returns early only when the item list exists and is empty. Null products or null items
        // go on, and the view receives blank values.
        val isEmpty = products != null && items != null && items.isEmpty()
        if (isEmpty) return

        // Only the first product is read.
        val optionsSelection = products?.items?.get(0)
            ?.productOptionsSelection?.configurable_product_options_selection
        val variant = optionsSelection?.variant
        val summary = variant?.productSummary
        val view = presenter.view

        view?.showDescription(summary?.name)
        view?.showPrice(summary?.name ?: "")
        view?.showTitle(summary?.meta_description ?: "")
        view?.showColor(summary?.description?.HTMLContent?.html ?: "")

        val priceRange = summary?.price_range
        val minimumPrice = priceRange?.productPricing?.minimum_price
        val finalPrice = minimumPrice?.price?.final_price
        val amount = finalPrice?.priceMoney
        val value = amount?.value
        val currencyItem = amount?.currency
        val currency = currencyItem?.rawValue

        // Falls back to the plain number when the currency code is missing or unknown
        val formattedPrice = try {
            // Uses the default locale's currency format. A null or unknown currency code throws
            // and is caught, which falls back to the plain number. For example, 19.5 with code USD
            // gives "$19.50" in a US English locale, and a null value gives "".
            val canadaFormat = NumberFormat.getCurrencyInstance()
            canadaFormat.maximumFractionDigits = 2
            canadaFormat.currency = Currency.getInstance(currency)
            value?.let { canadaFormat.format(it) }
        } catch (e: Exception) {
            "$value"
        } ?: ""

        view?.showSize(formattedPrice)
        view?.showCategoryName(CartFormatUtils.formatPriceRange(summary?.price_range))

        val galleryItems = optionsSelection?.media_gallery?.filter {
            val galleryImage = it?.galleryImage
            // An image counts only if `disabled` is exactly false; a null flag is treated as
            // disabled.
            val isDisabled = galleryImage?.disabled != false
            !isDisabled && galleryImage?.url != null
        }?.sortedWith(OptionsMediaComparator<Any>())?.mapNotNull {
            val galleryImage = it?.galleryImage
            val url = galleryImage?.url
            // Re-checks the nulls so that each row has a non-null URL.
            if (it != null && galleryImage != null && url != null) MediaGalleryItem(url) else null
        }?.toCollection(ArrayList())

        // The list is null when the variant has no media gallery.
        presenter.showCartItems(galleryItems)
        presenter.updateCheckoutButton()
    }
}
