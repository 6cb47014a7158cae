/*
 * Concrete track adapter that binds each row through the base class, then hides the check mark and
 * clears the selection on every row, including any None row.
 */
package app.tracks;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class TrackListAdapter extends BaseTrackAdapter {

    @Override
    public final void onTrackSelection(String trackGroupId) {
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TrackViewHolder viewHolder = (TrackViewHolder) holder;
        super.bindTrackItem(viewHolder, position);
        final TrackGroupItem trackItem = tracks.get(position);
        viewHolder.checkView.setVisibility(View.GONE);
        viewHolder.itemView.setSelected(false);
    }
}
