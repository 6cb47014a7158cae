package app.click;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemDecoration that adds space between items in a horizontal list.
 *
 * <p>This class applies a fixed spacing between items while ensuring that
 * the spacing is not applied to the last item in the list.</p>
 *
 * <p>The space width is determined by the {@link #spacing} variable, which is
 * set to 30 pixels by default.</p>
 *
 * @see RecyclerView.ItemDecoration
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * The amount of spacing (in pixels) to apply between items.
     */
    public final int spacing = 30;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               RecyclerView parent, @NonNull RecyclerView.State state) {

        // If the adapter is null, we don't apply any spacing.
        if (parent.getAdapter() == null) {
            // With no adapter there is no item count to compare against, so the offsets are left
            // unchanged.
            return;
        }

        // Get the position of the current item in the RecyclerView.
        int itemPosition = parent.getChildAdapterPosition(view);

        // If it's not the last item, apply spacing to the right of the item.
        if (itemPosition != parent.getAdapter().getItemCount() - 1) {
            // Only the right edge gets a gap, which fits a horizontal list. With 3 items,
            // positions 0 and 1 get 30 px and position 2 gets none. A view with no adapter
            // position (-1) still gets the gap unless the adapter is empty.
            outRect.right = spacing;
        }
    }
}
