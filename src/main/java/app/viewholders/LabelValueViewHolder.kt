/*
 * Holds two LabelView references, found by id once at construction, for a row that pairs a label
 * with a value.
 */
package app.viewholders

import android.view.View
import de.galvovio.west_ham_united.R
import recycler.ViewHolderBase
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

class LabelValueViewHolder : ViewHolderBase{
    val label:LabelView
    val value:LabelView

    constructor(view: View):super(view){
        label = view.findViewById(R.id.label)
        value = view.findViewById(R.id.value)
    }
}
