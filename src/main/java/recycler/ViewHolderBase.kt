package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Base of the app's list row holders: a RecyclerView holder over the row's view. */
open class ViewHolderBase(view: View) : RecyclerView.ViewHolder(view)
