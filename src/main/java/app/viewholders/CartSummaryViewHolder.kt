/*
 * Keeps references to the subtotal, delivery and order total texts of a cart summary row, plus a
 * layout for discount entries, all found once when the holder is built.
 */
package app.viewholders

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import de.galvovio.west_ham_united.R
import recycler.ViewHolderBase

class CartSummaryViewHolder : ViewHolderBase {
    val subtotalValue: TextView
    val discountValuesContainer: LinearLayout
    val deliveryValue: TextView
    val orderTotalValue: TextView

    constructor(view: View):super(view){
        subtotalValue = view.findViewById(R.id.subtotal_value)
        // This is a LinearLayout rather than a TextView, so it can hold a variable number of child
        // rows, including none.
        discountValuesContainer = view.findViewById(R.id.discount_values_container)
        deliveryValue = view.findViewById(R.id.delivery_value)
        orderTotalValue = view.findViewById(R.id.order_total_value)
    }
}
