/*
 * Caches the single ImageView of an item layout for the adapter to load images into.
 */
package app.viewholders

import android.view.View
import android.widget.ImageView
import de.galvovio.west_ham_united.R
import recycler.ViewHolderBase

class ImageViewHolder : ViewHolderBase {
    val image: ImageView
    constructor(view: View):super(view){
        image = view.findViewById(R.id.image)
    }
}
