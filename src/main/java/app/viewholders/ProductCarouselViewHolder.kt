/*
 * Holds the text, image and banner views of one carousel product card and sizes the card from the
 * screen width at construction. The card width is set on the item view, and the image container
 * gets the same width and height, so the image area is square. These sizes are set once and stay
 * fixed for the life of this holder.
 */
package app.viewholders

import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import de.galvovio.west_ham_united.R
import recycler.ViewHolderBase
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

class ProductCarouselViewHolder : ViewHolderBase {
    val nameText: TextView
    val headerText: TextView
    val image: ImageView
    val priceText: TextView
    val oldPriceText: TextView
    val bannerImage: ImageView
    val bannerLabel: LabelView
    val bannerImageContainer: CardView

    constructor(view: View):super(view){
        nameText = view.findViewById(R.id.name)
        headerText = view.findViewById(R.id.header)
        image = view.findViewById(R.id.image)
        priceText = view.findViewById(R.id.price)
        oldPriceText = view.findViewById(R.id.old_price)
        // Kept as a local because it is only needed for the sizing below.
        val imageContainer: CardView = view.findViewById(R.id.image_container)
        bannerImage = view.findViewById(R.id.bannerImage)
        bannerLabel = view.findViewById(R.id.bannerLabel)
        bannerImageContainer = view.findViewById(R.id.shopCarouselItemBannerImageContainer)

        // Item is 65% of the screen width, with a square image
        val displayMetrics: DisplayMetrics = view.context.resources.displayMetrics
        val screenWidth = (displayMetrics.widthPixels + 0)
        // toInt truncates the result. On a screen 1080 pixels wide, 1080 × 0.65 = 702, so the card
        // and its image container become 702 by 702 pixels.
        val intWidth = (screenWidth*0.65).toInt()

        // Changes the existing layout params in place, so the new width is used the next time this
        // view is measured.
        view.layoutParams.width = intWidth
        imageContainer.layoutParams.width = intWidth
        imageContainer.layoutParams.height = intWidth

    }
}
