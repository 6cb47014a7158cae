/*
 * Routes a view click to one of several handlers, chosen by an integer action code, and casts the
 * stored source and target to the types that code expects. Codes 0 to 5 pass the target, or an
 * item it holds, to a listener reached through the source. Any other code flips a filter option's
 * selection and updates a tick icon to match. The casts are not checked until the click, so a code
 * that does not match the objects given at construction fails only then, with a
 * ClassCastException.
 */
package app.click

import android.view.View
import app.garbefen.ItemListener
import app.garbefen.MatchCenterAdapter
import app.retail.adapter.RetailCategoryAdapter
import app.retail.items.CarouselProductItem
import app.retail.items.FilterOptionItem
import app.time.VideoListAdapter
import app.viewholders.CountLabelViewHolder
import model.VideoTile as FilterOption
import adapter.ListItem
import de.galvovio.west_ham_united.ui.shop.category.RetailCategoryListener

// Shared click listener; `action` selects which handler runs for the bound source and target.
class ActionClickListener(val action: Int, val source: Any?, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when(action){
            0->{
                val filterHandler=source as PlaylistAdapter
                val filterOptionItem=target as FilterOption
                // The listener is optional, so a click on an adapter with no listener is dropped
                // silently.
                filterHandler.listener?.onItemSelected(filterOptionItem)
            }
            1->{
                val matchCenterAdapter=source as MatchCenterAdapter
                val fixtureViewHolder=target as MatchCenterAdapter.BaseViewHolder
                // The item is read from the holder at click time, not at construction, so a
                // recycled holder reports the item it shows now.
                matchCenterAdapter.itemListener?.onItemClick(fixtureViewHolder.item)

            }
            2->{
                val downloadCollector=source as VideoListAdapter
                val videoItem=target as VideoListAdapter.BaseViewHolder
                // adapterPosition is also read at click time and can be RecyclerView.NO_POSITION
                // (-1) if the holder is detached or its item is waiting for a layout pass.
                downloadCollector.listener?.onVideoSelected(videoItem.item, videoItem.adapterPosition)
            }
            3->{
                val retailCategoryAdapter=source as RetailCategoryAdapter
                // The target may be null, and a null item still reaches openProduct with a null
                // product; nothing is called only when linkListener is null.
                val producttem=target as CarouselProductItem?
                (retailCategoryAdapter.linkListener as RetailCategoryListener?)?.openProduct(producttem?.product)
            }
            4->{
                val videoListAdapter=source as VideoListAdapter
                val category=target as String
                val listener = videoListAdapter.listener
                // An empty category string is ignored, and so is a click when no listener is
                // attached.
                if (listener != null && category.isNotEmpty()) {
                    listener.onCategorySelected(category)
                }
            }
            5->{
                val itemListener =source as ItemListener
                val baseItem=target as ListItem
                itemListener.onItemClick(baseItem)
            }
            else->{
                val filterOptionItem=source as FilterOptionItem? ;
                val viewHolder=target as CountLabelViewHolder
                // The flag is flipped in place on the option object itself, so the new state
                // outlives this row; for example, selected=false becomes true and the tick turns
                // VISIBLE.
                filterOptionItem?.selected=!filterOptionItem?.selected!!
                // INVISIBLE rather than GONE keeps the tick's space, so the row's layout does not
                // shift when the tick is toggled.
                val visibility = if (filterOptionItem?.selected == true) View.VISIBLE else View.INVISIBLE
                viewHolder.tick?.visibility = visibility
            }
        }
    }

}
