/*
 * Abstract RecyclerView adapter that lists track groups as TrackViewHolder rows, with an extra
 * leading "None" row in selection state 3. Subclasses bind each row by calling bindTrackItem and
 * then adjust the check mark and selection. The context, trackSelector and mappedTrackInfo fields
 * are shared state that must be assigned before rows are created or bound. Row clicks are routed
 * to MenuClickListener for the None row and to LinkClickListener for track rows.
 */
package app.tracks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.view.MenuClickListener;
import app.locale.LanguageCodeMapper;

import de.galvovio.west_ham_united.R;

import app.ui.listeners.LinkClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import player.TrackSelector2;

public abstract class BaseTrackAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate rows and to look up strings, so it must be set before the adapter is
     * attached.
     */
    public Context context = null;
    public TrackSelector2 trackSelector = null;
    public final LanguageCodeMapper nameFormatter = new LanguageCodeMapper(Locale.getDefault());
    public List<Integer> selectedIndices = new ArrayList<>();
    public List<TrackGroupItem> tracks = new ArrayList<>();
    @Nullable
    public MappingTrackSelector.MappedTrackInfo mappedTrackInfo = null;
    public PopupWindow popupWindow = null;
    // In state 3 the first row is the "None" option.
    public int selectionState = 0;

    public interface Listener {
        void onSelected();
    }

    @Override
    public final int getItemCount() {
        // An empty track list shows no rows at all, not even None; for example, 2 tracks give 3
        // rows in state 3 and 2 rows in any other state.
        return tracks.isEmpty() ? 0 : tracks.size() + (selectionState == 3 ? 1 : 0);
    }

    public abstract void onTrackSelection(String trackGroupId);

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View itemView = inflater.inflate(R.layout.track_list_item, parent, false);
        return new TrackViewHolder(itemView);
    }

    public void bindTrackItem(@NonNull TrackViewHolder holder, int position) {
        // Rows stay unbound until both the selector and the mapped info are set.
        if (trackSelector == null || mappedTrackInfo == null) {
            return;
        }

        // The None row is always shown checked and selected.
        if (position == 0 && selectionState == 3) {
            holder.labelView.setText(R.string.exo_track_selection_none);
            holder.checkView.setVisibility(View.VISIBLE);
            holder.itemView.setSelected(true);
            holder.itemView.setOnClickListener(new MenuClickListener(this, 1));
            return;
        }
        // In state 3, positions are shifted by one to skip the None row, so position 1 maps to
        // tracks[0].
        final TrackGroupItem trackItem = tracks.get(selectionState == 3 ? position - 1 : position);
        final TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(0);
        final boolean isTrackOverrideAvailable = Assertions.checkNotNull(trackSelector).getParameters().hasSelectionOverride(0, trackGroups);

        // Each track row gets the generic unknown-track label and a hidden check mark, and its
        // click carries that row's TrackGroupItem.
        holder.labelView.setText(context.getResources().getString(R.string.exo_track_unknown));
        holder.checkView.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new LinkClickListener(1, this, trackItem));
    }
}
