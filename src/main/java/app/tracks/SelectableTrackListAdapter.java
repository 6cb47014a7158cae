/*
 * Concrete track adapter that binds rows through the base class, then clears the check mark and
 * selection on every row after the first; onTrackSelection is a no-op.
 */
package app.tracks;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SelectableTrackListAdapter extends BaseTrackAdapter {

    @Override
    public final void onTrackSelection(String trackGroupId) {
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TrackViewHolder viewHolder = (TrackViewHolder) holder;
        super.bindTrackItem(viewHolder, position);
        // Position 0 keeps what the base bound, so in state 3 the None row stays checked.
        if (position > 0) {
            final TrackGroupItem trackItem = tracks.get(selectionState == 3 ? position - 1 : position);
            viewHolder.checkView.setVisibility(View.GONE);
            viewHolder.itemView.setSelected(false);
        }
    }
}
