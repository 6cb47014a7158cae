package app.pricing

import othermedia.retail.apollo.fragment.PriceMoney
import othermedia.retail.apollo.fragment.ProductSummary
import java.text.NumberFormat
import java.util.Currency

/**
 * Price and category texts of the shop rows. Prices use the default locale's currency format with
 * at most two decimals; an unknown currency code shows the plain number.
 */
object CartFormatUtils {
    @JvmStatic
    fun formatPrice(priceMoney: PriceMoney?): String {
        val value = priceMoney?.value ?: return ""
        return try {
            val format = NumberFormat.getCurrencyInstance()
            format.maximumFractionDigits = 2
            format.currency = Currency.getInstance(priceMoney.currency?.rawValue)
            format.format(value)
        } catch (e: Exception) {
            value.toString()
        }
    }

    /** The regular price when the product is reduced (final below regular), else null. */
    @JvmStatic
    fun formatOldPrice(priceRange: ProductSummary.Price_range?): String? {
        val price = priceRange?.productPricing?.minimum_price?.price ?: return null
        val regular = price.regular_price.priceMoney.value ?: return null
        val final = price.final_price.priceMoney.value ?: return null
        return if (final < regular) formatPrice(price.regular_price.priceMoney) else null
    }

    @JvmStatic
    fun formatPriceRange(priceRange: ProductSummary.Price_range?): String? = formatOldPrice(priceRange)

    /** The names of the product's categories, comma separated. */
    @JvmStatic
    fun formatCategories(categories: List<ProductSummary.Category?>?): String =
        categories.orEmpty().mapNotNull { it?.categorySummary?.name }.joinToString(", ")
}
