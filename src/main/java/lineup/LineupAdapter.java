/*
 * Turns a mixed list of line-up entries and other objects into recycler pages. The view type
 * chooses which layout is inflated, but binding checks the item's class. A LineupEntry's getType
 * therefore has to suit its class: Players and Substitutes both fill the content container. The
 * list is kept as given and is read on every count and bind.
 */
package lineup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.teamlist.ListItem2;
import app.ui.LineupPitchBuilder;
import de.galvovio.west_ham_united.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LineUp;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Player;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person;
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;
import summary.LineupEntry;

/**
 * Pages of line-ups: a summary.LineupEntry is a team's pitch (type 2) or its substitutes (type 3);
 * any other item is shown as its text, a predicted player (ListItem2.PlayerItem) by name. A tap on a page hands
 * its line-up to listener.
 */
public class LineupAdapter extends RecyclerView.Adapter<LineupAdapter.PageViewHolder> {
    public final Context context;
    public final List items;
    public final Function1<Object, Unit> listener;

    /**
     * Taps on pages then do nothing, since bindClick skips a null listener.
     */
    public LineupAdapter(Context context, List items) {
        this(context, items, null);
    }

    public LineupAdapter(Context context, List items, Function1<Object, Unit> listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Anything that is not a LineupEntry, null included, gets type 0 and is bound through the
        // name branch.
        return item instanceof LineupEntry ? ((LineupEntry) item).getType() : 0;
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates the name row, 2 the pitch page, and every other value, 3 included, the
        // generic page layout.
        int layout = viewType == 0 ? R.layout.view_lineup_name_item : viewType == 2 ? R.layout.view_lineup_pitch_item : R.layout.view_lineup_page_item;
        return new PageViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof LineupEntry.Players) {
            LineUp lineup = ((LineupEntry.Players) item).getPlayer();
            new LineupPitchBuilder(context).buildPitch(holder.content, lineup, true);
            bindClick(holder, lineup);
        } else if (item instanceof LineupEntry.Substitutes) {
            LineUp lineup = ((LineupEntry.Substitutes) item).getPlayer();
            // A recycled holder keeps the labels from its previous bind, so they are cleared
            // before this team's list is added.
            holder.content.removeAllViews();
            // Substitutes are the players without a formation place ("0").
            if (lineup.getPlayer() != null) {
                for (Player player : lineup.getPlayer()) {
                    // A null place or exactly the string "0" marks a substitute, so a player with
                    // place "5" is left out.
                    if (player.getFormationPlace() == null || "0".equals(player.getFormationPlace())) {
                        LabelView name = new LabelView(context);
                        // Shirt 16 and match name M give "16 M". A missing shirt drops both the
                        // number and its space, and a missing name leaves "16 ".
                        name.setText((player.getShirtNumber() != null ? player.getShirtNumber() + " " : "")
                                + (player.getMatchName() != null ? player.getMatchName() : ""));
                        holder.content.addView(name);
                    }
                }
            }
            bindClick(holder, lineup);
        } else if (holder.name != null) {
            // A predicted player (ListItem2.PlayerItem) shows the player's last name.
            if (item instanceof ListItem2.PlayerItem) {
                Person person = ((ListItem2.PlayerItem) item).person;
                // If the person or the last name is missing, the label is left empty rather than
                // null.
                holder.name.setText(person != null && person.getFieldCcLastName() != null ? person.getFieldCcLastName() : "");
            } else {
                // Any other object shows its toString, and a null item shows empty text.
                holder.name.setText(item != null ? item.toString() : "");
            }
        }
    }

    private void bindClick(PageViewHolder holder, LineUp lineup) {
        // The lambda captures this bind's line-up, so rebinding a recycled holder replaces the old
        // target.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.invoke(lineup);
            }
        });
    }

    public static final class PageViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout content;
        public final LabelView name;

        public PageViewHolder(View view) {
            super(view);
            // findViewById gives null when the inflated layout lacks the id, so either field may
            // be null depending on the view type. This is why the fallback branch checks name.
            content = view.findViewById(R.id.container_lineup_page);
            name = view.findViewById(R.id.lv_lineup_name);
        }
    }
}
