/*
 * Holds the label and check-mark views, looked up once from a track row layout, so binding code
 * reuses them instead of searching the row each time.
 */
package app.tracks;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.galvovio.west_ham_united.R;

public final class TrackViewHolder extends RecyclerView.ViewHolder {

    public final TextView labelView;
    public final View checkView;

    public TrackViewHolder(final View itemView) {
        super(itemView);
        labelView = itemView.findViewById(R.id.trackLabel);
        checkView = itemView.findViewById(R.id.check);
    }
}
