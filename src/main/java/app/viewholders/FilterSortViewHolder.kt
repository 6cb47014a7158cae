/*
 * Finds two button views and an icon image in a row, so callers can attach click listeners and
 * update the icon.
 */
package app.viewholders

import android.view.View
import android.widget.ImageView
import de.galvovio.west_ham_united.R
import recycler.ViewHolderBase

class FilterSortViewHolder : ViewHolderBase {
    /**
     * Typed as plain View, so any view class in the layout can serve as these buttons.
     */
    val filterButton:View
    val sortButton:View
    val filterButtonIcon:ImageView

    constructor(view: View):super(view){
        filterButton = view.findViewById(R.id.filterButton)
        sortButton = view.findViewById(R.id.sortButton)
        filterButtonIcon = view.findViewById(R.id.filterButtonIcon)
    }
}
