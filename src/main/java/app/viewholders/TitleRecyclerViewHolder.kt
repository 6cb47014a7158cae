/*
 * Pairs a title text with a nested RecyclerView and an optional button area and label, all found
 * once at construction.
 */
package app.viewholders

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.galvovio.west_ham_united.R
import recycler.ViewHolderBase

class TitleRecyclerViewHolder : ViewHolderBase {

    val title: TextView
    val recyclerView: RecyclerView
    /**
     * Nullable, like buttonLabel: a layout without these ids leaves them null, so callers must
     * check them before showing the button.
     */
    val containerButton: RelativeLayout?
    val buttonLabel: TextView?

    constructor(view: View) : super(view) {
        title = view.findViewById(R.id.title)
        // The fully qualified R is the same class as the imported one, so these ids resolve
        // exactly as title's does.
        recyclerView = view.findViewById(de.galvovio.west_ham_united.R.id.recyclerview)
        buttonLabel = view.findViewById(de.galvovio.west_ham_united.R.id.button_label)
        containerButton = view.findViewById(de.galvovio.west_ham_united.R.id.container_button)
    }
}
