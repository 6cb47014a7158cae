/*
 * Holds the text, image and banner views of one grid product cell and sizes the cell to half the
 * screen width at construction. The image container is given the same width and height, so it is
 * square. The banner image may be absent from the layout, so its field is nullable.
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

class ProductGridViewHolder : ViewHolderBase {
    val nameText: TextView
    val headerText: TextView
    val image: ImageView
    val priceText: TextView
    val oldPriceText: TextView
    /**
     * Null when the layout lacks a bannerImage view, so binding code must check it before use.
     */
    val bannerImage: ImageView?
    val bannerLabel: LabelView
    val bannerImageContainer: CardView

    constructor(view: View) : super(view) {
        nameText = view.findViewById(R.id.name)
        headerText = view.findViewById(R.id.header)
        image = view.findViewById(R.id.image)
        priceText = view.findViewById(R.id.price)
        oldPriceText = view.findViewById(R.id.old_price)
        bannerImage = view.findViewById(R.id.bannerImage)
        bannerLabel = view.findViewById(R.id.bannerLabel)
        bannerImageContainer = view.findViewById(R.id.shopCarouselItemBannerImageContainer)
        val imageContainer: CardView = view.findViewById(R.id.image_container)

        // Item is half the screen width, with a square image
        val displayMetrics: DisplayMetrics = view.context.resources.displayMetrics
        val screenWidth = (displayMetrics.widthPixels + 0)
        // toInt truncates: a screen 1080 pixels wide gives 540, and a screen 1081 pixels wide
        // gives 540.5, which also becomes 540.
        val intWidth = (screenWidth * 0.5).toInt()

        // The item and its image container share this width, and the container's height matches it
        // to keep the image square.
        view.layoutParams.width = intWidth
        imageContainer.layoutParams.width = intWidth
        imageContainer.layoutParams.height = intWidth

    }
}
