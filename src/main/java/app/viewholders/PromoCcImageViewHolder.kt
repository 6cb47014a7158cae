/*
 * Finds the description text, name text and CcImageView of a promo item once, so binding code can
 * fill them without repeated lookups.
 */
package app.viewholders

import android.view.View
import android.widget.TextView
import de.galvovio.west_ham_united.R
import recycler.ViewHolderBase
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView

class PromoCcImageViewHolder :ViewHolderBase{
    val promoDescription: TextView
    /**
     * Typed as CcImageView, so the layout behind this holder must declare that class for
     * promo_image.
     */
    val promoImage: CcImageView
    val nameText: TextView
    constructor(view: View):super(view){
        promoDescription = view.findViewById(R.id.promo_description)
        promoImage = view.findViewById(R.id.promo_image)
        nameText = view.findViewById(R.id.name)

    }
}
