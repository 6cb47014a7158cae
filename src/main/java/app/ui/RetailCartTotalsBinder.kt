/*
 * Fills a cart summary view holder with the grand total, the subtotal including tax, the shipping
 * cost and one built row per discount. Totals are formatted by CartFormatUtils. Shipping and
 * discounts use formatAmount, which formats with the given currency code and falls back to the raw
 * number. Missing cart data gives "TBD" for shipping and no discount rows.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import app.checkout.BaseCartBinder
import app.util.DensityUtils
import app.pricing.CartFormatUtils
import app.retail.items.CartOrderTotal
import app.viewholders.CartSummaryViewHolder
import app.ui.layout.ViewFactory
import de.galvovio.west_ham_united.R
import java.text.NumberFormat
import java.util.Currency

/**
 * This binder takes care of rendering the cart's subtotals and totals
 */
class RetailCartTotalsBinder(val context: Context) :
    BaseCartBinder(context) {

    /**
     * Binds the totals summary, with all the details
     */
    fun bindTotals(orderTotal: CartOrderTotal?, retailCartOrderTotalViewHolder: CartSummaryViewHolder) {
        val order_total: TextView = retailCartOrderTotalViewHolder.orderTotalValue
        val subtotal_price: TextView = retailCartOrderTotalViewHolder.subtotalValue
        val delivery_price: TextView = retailCartOrderTotalViewHolder.deliveryValue
        val discount_dynamic_container: ViewGroup = retailCartOrderTotalViewHolder.discountValuesContainer
        val cart = orderTotal?.cart
        val ttValue = cart?.prices?.grand_total?.priceMoney

        order_total.text = CartFormatUtils.formatPrice(ttValue)

        val subtotalIncludingTaxes = cart?.prices?.subtotal_including_tax?.priceMoney

        subtotal_price.text = CartFormatUtils.formatPrice(subtotalIncludingTaxes)

        // Only the first shipping address is read. A null list, an empty list, or a missing method
        // or amount on that address each give "TBD".
        val shippingMethodValue = cart?.shipping_addresses?.let {
            if (it.isNotEmpty())
                it[0]?.selected_shipping_method?.amount?.priceMoney?.let { amount ->
                    formatAmount(amount.value, amount.currency?.rawValue)
                } ?: "TBD"
            else
                "TBD"
        } ?: "TBD"

        delivery_price.text = shippingMethodValue

        val discounts = cart?.prices?.discounts ?: listOf()

        // Clearing first keeps rows from a previous bind of the same holder from piling up.
        discount_dynamic_container.removeAllViews()

        for (discount in discounts) {

            val discount_label = discount?.label ?: ""

            val l_discount_price = formatAmount(discount?.amount?.priceMoney?.value, discount?.amount?.priceMoney?.currency?.rawValue)
            // For example, 5.0 with code GBP formats as "£5.00" in a UK default locale, giving
            // "-£5.00". If both amount and code are null, the string is "-null".
            val discount_price_str = "-$l_discount_price"

            val value_field_weight = 1.0F

            // Make current item
            val item_height: Int = DensityUtils.dpToPx(8f).toInt()
            val current_item = ViewFactory.create_LinearLayout(context, 3, item_height, 0, 498)
            // The label gets weight 3 - 1.0 = 2.0, against 1.0 for the value.
            val current_item_label = ViewFactory.create_Textview(context, discount_label, Gravity.START, R.style.ShopTotalsLabel, (3 - value_field_weight))
            val current_item_value = ViewFactory.create_Textview(context, discount_price_str, Gravity.END, R.style.ShopTotalsValue, value_field_weight)

            //add the view in current item
            current_item.addView(current_item_label)
            current_item.addView(current_item_value)
            // add item to parent view
            discount_dynamic_container.addView(current_item)
        }
    }

    /**
     * Format an amount to dynamic currency, falling back to the raw amount if formatting fails
     */
    private fun formatAmount(
        amount: Double?,
        currencyAlphaCode: String?
    ): String {

        var l_str: String
        // Any exception from the currency lookup or formatting, such as an unknown or null code,
        // is caught, and the amount's toString is returned instead, e.g. "12.5" or "null".
        try {
            val format: NumberFormat = NumberFormat.getCurrencyInstance()

            format.maximumFractionDigits = 2
            format.currency = Currency.getInstance(currencyAlphaCode)

            // A null amount gives an empty string, but only when the currency code resolved.
            l_str = if (amount != null) format.format(amount) else ""
        } catch (e: Exception) {

            l_str = amount.toString()
        }

        return l_str
    }
}
