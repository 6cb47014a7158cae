/*
 * Click handler that passes the news view holder's item to the adapter's item listener, reading
 * the item at click time. If no listener is set, the click does nothing.
 */
package app.garbefen

import android.view.View

internal class ViewHolderClickListener (
    private val owner: MatchCenterAdapter,
    private val viewHolder: MatchCenterAdapter.NewsViewHolder,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickType) {
            0 -> owner.itemListener?.onItemClick(viewHolder.item)
            else -> owner.itemListener?.onItemClick(viewHolder.item)
        }
    }
}
