/*
 * Reports a tapped row's bound item and bind-time position to the adapter's listener, if one is
 * set.
 */
package app.time

import android.view.View

class VideoItemClickListener(
    val adapter: VideoListAdapter, val holder: VideoListAdapter.BaseViewHolder, val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {

        adapter.listener?.onVideoSelected(holder.item, position)
    }
}
