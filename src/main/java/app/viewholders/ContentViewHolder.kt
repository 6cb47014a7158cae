/*
 * Wraps an item view and exposes its inner LinearLayout so callers can add content views to it.
 */
package app.viewholders

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import de.galvovio.west_ham_united.R
import recycler.ViewHolderBase

class ContentViewHolder : ViewHolderBase {

    val containerContent: LinearLayout

    /**
     * This only silences lint's resource-type check for this constructor and has no effect at run
     * time.
     */
    @SuppressLint("ResourceType")
    constructor(view: View) : super(view) {
        containerContent = view.findViewById(R.id.container_content)
    }
}
