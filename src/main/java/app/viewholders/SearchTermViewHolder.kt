/*
 * Holds the term label of a search entry row and an optional delete icon.
 */
package app.viewholders

import android.view.View
import android.widget.ImageView
import de.galvovio.west_ham_united.R
import recycler.ViewHolderBase
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

class SearchTermViewHolder :ViewHolderBase{
    val searchTerm: LabelView
    /**
     * Null when the row layout has no delete view, so check it before attaching a listener.
     */
    val delete:ImageView?

    constructor(view: View):super(view){
        searchTerm = view.findViewById(R.id.searchTerm)
        delete = view.findViewById(R.id.delete)
    }
}
