/*
 * Exposes the nested RecyclerView of an item view, found by the same id the carousel holder uses,
 * so an inner list can be bound.
 */
package app.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.galvovio.west_ham_united.R
import recycler.ViewHolderBase

class RecyclerListViewHolder : ViewHolderBase {
    val recyclerView: RecyclerView

    constructor(view: View) : super(view) {
        recyclerView = view.findViewById(R.id.recyclerview)
    }
}
