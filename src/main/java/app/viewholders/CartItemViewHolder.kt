/*
 * Looks up the text, image and option-container views of one cart row once, at construction, so
 * binding code can fill them without searching the view tree again for each bind. Two of the views
 * may be absent from the inflated layout, so their fields are nullable.
 */
package app.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import de.galvovio.west_ham_united.R
import recycler.ViewHolderBase
import othermedia.android.fensatro_lib.fensatro_retail.customViews.FensatroConfigurableOptionsContainerForCart

class CartItemViewHolder : ViewHolderBase {
    val nameText: TextView
    val quantityText: TextView
    val finalPriceText: TextView
    val totalPriceText: TextView
    val configurableOptionsContainer: FensatroConfigurableOptionsContainerForCart
    val image: ImageView
    val customOptionsContainer: LinearLayout
    /**
     * Nullable because findViewById returns null when the layout has no view with this id. Callers
     * must check it before use, as they must for errorCardContainer below.
     */
    val moreButton: RelativeLayout?

    val errorCardContainer : RelativeLayout?

    constructor(view: View):super(view){
        // Each lookup searches the view passed in, so these ids must exist in whichever cart
        // layout is inflated for this holder.
        nameText = view.findViewById(R.id.name)
        finalPriceText = view.findViewById(R.id.final_price)
        // Looked up but not kept
        val regularPriceText: TextView = view.findViewById(R.id.regular_price)
        totalPriceText = view.findViewById(R.id.total_price)
        quantityText = view.findViewById(R.id.quantity)
        configurableOptionsContainer = view.findViewById(R.id.configurable_options_container_for_cart)
        image = view.findViewById(R.id.image)
        customOptionsContainer = view.findViewById(R.id.customOptionsContainer)
        moreButton = view.findViewById(R.id.more_button)
        errorCardContainer = view.findViewById(R.id.error_card_container)
    }
}
