/*
 * Binds a mixed list to one text-row layout: player slots show their number and name and, on tap,
 * go through a PlayerClickListener holding this adapter and the slot, while any other object is
 * shown by its string value with no click handler.
 */
package de.galvovio.west_ham_united.ui.lineup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import de.galvovio.west_ham_united.R;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Player;
import rj.LineupSection;

/**
 * A match's line-ups: a team name row (a String) is followed by its players (LineupSection.PlayerSlot,
 * shown as "shirt number  name"); tapping a player hands its id to listener.
 */
public final class LineupAdapter extends RecyclerView.Adapter<LineupAdapter.RowHolder> {
  public final Context context;
  /**
   * The list is kept by reference, not copied, so the caller's later changes show once the adapter
   * is notified.
   */
  public final List<Object> items;
  public final LineupListActivity.LineupListListener listener;

  public LineupAdapter(Context context, List<Object> items, LineupListActivity.LineupListListener listener) {
    this.context = context;
    this.items = items;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @NonNull
  @Override
  public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Every row, header or player, uses the same layout, whose root must be a TextView because
    // RowHolder casts it.
    return new RowHolder(LayoutInflater.from(context).inflate(R.layout.view_lineup_name_item, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull RowHolder holder, int position) {
    Object item = items.get(position);
    if (item instanceof LineupSection.PlayerSlot) {
      LineupSection.PlayerSlot slot = (LineupSection.PlayerSlot) item;
      Player player = slot.player;
      Integer number = player.getShirtNumber();
      String name = player.getMatchName();
      // Missing parts are dropped: number 9 and name "X" give "9  X", a null number gives just the
      // name, and both null give an empty text.
      holder.label.setText((number != null ? number + "  " : "") + (name != null ? name : ""));
      holder.itemView.setOnClickListener(new PlayerClickListener(this, slot));
    } else {
      holder.label.setText(String.valueOf(item));
      // A recycled view may still carry a player's click listener, so it is cleared for non-player
      // rows.
      holder.itemView.setOnClickListener(null);
    }
  }

  public static final class RowHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public RowHolder(View view) {
      super(view);
      label = (TextView) view;
    }
  }
}
