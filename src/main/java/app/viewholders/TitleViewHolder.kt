/*
 * Caches the single title TextView of a header row so the adapter can set its text.
 */
package app.viewholders

import android.view.View
import android.widget.TextView
import de.galvovio.west_ham_united.R
import recycler.ViewHolderBase

class TitleViewHolder : ViewHolderBase {

    val title: TextView

    constructor(view: View) : super(view) {
        title = view.findViewById(R.id.title)
    }
}
