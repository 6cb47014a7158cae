package app.click;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import de.galvovio.west_ham_united.R;

/**
 * Focus-change handler for item views in a playlist.
 *
 * <p>This listener is responsible for managing the appearance and animations
 * of UI components when an item gains or loses focus. It changes the visibility
 * of a play icon, triggers scale animations on the view, and notifies a
 * {@link ItemFocusCallback} about focus state changes.</p>
 *
 * <p>Typically used in conjunction with a {@link PlaylistAdapter}'s
 * {@link PlaylistAdapter.ItemViewHolder ItemViewHolder}.</p>
 */

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final PlaylistAdapter.ItemViewHolder holder;
    public final PlaylistAdapter adapter;

    /**
     * A new listener is built for every bind, so the holder always matches the item currently
     * bound.
     */
    public FocusChangeListener(PlaylistAdapter adapter, PlaylistAdapter.ItemViewHolder holder) {
        this.adapter = adapter;  // <-- store the adapter
        this.holder = holder;
    }

    /**
     * The callback is told first, then the icon and scale are updated.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // notify the callback
        if (adapter.listener != null) {
            adapter.listener.onFocusChanged(hasFocus);
        }
        // Control visibility of play icon
        holder.playIcon.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        // Animate scale
        Animation scaleAnimation = AnimationUtils.loadAnimation(
                holder.itemView.getContext(),
                hasFocus ? R.anim.scale_in : R.anim.scale_out
        );
        // Fill-after keeps the final scale once the animation ends, so a focused item stays
        // enlarged until scale_out runs.
        holder.itemView.startAnimation(scaleAnimation);
        scaleAnimation.setFillAfter(true);
    }
}
