/*
 * Makes the same lookups as the CcImageView promo holder, but here the promo_image id is read as a
 * plain ImageView.
 */
package app.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import de.galvovio.west_ham_united.R
import recycler.ViewHolderBase

class PromoViewHolder : ViewHolderBase {
    val promoDescription: TextView
    val promoImage: ImageView
    val nameText: TextView
    constructor(view: View):super(view){
        promoDescription = view.findViewById(R.id.promo_description)
        promoImage = view.findViewById(R.id.promo_image)
        nameText = view.findViewById(R.id.name)
    }
}
