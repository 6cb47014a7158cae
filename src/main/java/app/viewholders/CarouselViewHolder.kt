/*
 * Holds the nested RecyclerView found by id in an inflated item view, so an adapter can fill that
 * inner list.
 */
package app.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.galvovio.west_ham_united.R
import recycler.ViewHolderBase

class CarouselViewHolder : ViewHolderBase {
    val recyclerView :RecyclerView

    constructor(view: View):super(view){
        recyclerView = view.findViewById(R.id.recyclerview)
    }
}
