package app.click;

import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import d3.i_2;
import d3.y_2;

import de.galvovio.west_ham_united.R;

import java.util.List;

import m3.g_2;

import model.VideoTile;

/**
 * Adapter for connecting a list of {@link PlaylistItem} objects with a
 * {@link RecyclerView}.
 *
 * <p>It binds the title, duration and thumbnail views of each item and sets up
 * focus and click listeners.</p>
 */
public final class PlaylistAdapter extends RecyclerView.Adapter {

    // List of playlist items displayed in the RecyclerView
    public List<VideoTile> items;

    // Callback to handle item focus changes and click selection events
    public ItemFocusCallback listener;

    /**
     * ViewHolder class for caching references to UI components within
     * an item view layout (playlist_item_tv.xml).
     *
     * <p>This avoids repeated calls to findViewById, improving performance
     * during list scrolling.</p>
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView durationText;
        public final ImageView playIcon;
        public final ImageView thumbnailImage;

        /**
         * Constructs a new ItemViewHolder and initializes references to UI views.
         *
         * @param view The root view of the inflated item layout.
         */
        public ItemViewHolder(@NonNull View view) {
            super(view);
            titleText = view.findViewById(R.id.titleTextView);
            durationText = view.findViewById(R.id.durationTextView);
            playIcon = view.findViewById(R.id.playIcon);
            thumbnailImage = view.findViewById(R.id.thumbnailImageView);
        }
    }

    /**
     * Called when RecyclerView needs a new ViewHolder to represent an item.
     *
     * <p>Inflates the layout for a playlist item and creates an instance
     * of {@link ItemViewHolder}.</p>
     *
     * @param parent The ViewGroup into which the new View will be added.
     * @param viewType The view type of the new View.
     * @return A new ItemViewHolder that holds a View of the given view type.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = Helpers.inflate2(parent, R.layout.playlist_item_tv, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * <p>Sets up focus change and click listeners, clears the title, shows a zero
     * duration and loads the thumbnail view with the configured transformations.</p>
     *
     * @param viewHolder The ViewHolder which should be updated to represent the contents of the item.
     * @param position   The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // items is non-null here, since getItemCount reports 0 for a null list and nothing gets
        // bound.
        VideoTile item = items.get(position);

        // Both listeners are replaced on every bind, so a recycled holder never keeps the previous
        // item's click target or focus handling.
        holder.itemView.setOnFocusChangeListener(new FocusChangeListener(this /*adapter*/, holder));
        holder.itemView.setOnClickListener(new ActionClickListener(0, this /* adapter */, item));

        // The title is cleared and the duration is fixed at 0 for every item, which
        // formatElapsedTime shows as "00:00".
        holder.titleText.setText(null);
        String formattedDuration;
        formattedDuration = DateUtils.formatElapsedTime(0);
        holder.durationText.setText(formattedDuration);

        // A new transformation set is built on each bind rather than shared.
        g_2 multiTransformation = new g_2().w(new i_2(), new y_2());
        ImageView thumbnail = holder.thumbnailImage;
        RequestManager requestManager = Glide.with(thumbnail);
        requestManager.as(Drawable.class)
                .load((Object) null).apply(multiTransformation).into(thumbnail);
    }

    /**
     * Returns the total number of items in the data set managed by the adapter.
     *
     * @return The total number of items.
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items != null ? items.size() : 0;
    }
}
