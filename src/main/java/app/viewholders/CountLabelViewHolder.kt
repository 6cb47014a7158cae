/*
 * Holds two LabelView references and an optional tick image from a row layout.
 */
package app.viewholders

import android.view.View
import android.widget.ImageView
import de.galvovio.west_ham_united.R
import recycler.ViewHolderBase
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

class CountLabelViewHolder :ViewHolderBase{

    val label:LabelView
    val count:LabelView
    /**
     * Nullable: it stays null when the inflated layout has no tick view, so binding code must
     * check it.
     */
    val tick:ImageView?

    constructor(view: View):super(view){
        label = view.findViewById(R.id.label)
        count = view.findViewById(R.id.count)
        tick = view.findViewById(R.id.tick)
    }

}
