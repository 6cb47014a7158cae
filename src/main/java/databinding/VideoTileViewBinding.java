/*
 * Wraps a video tile's views, passed in ready-made, so a caller can set its title and subtitle and
 * fill its thumbnail without lookups; getRoot returns the outer ConstraintLayout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of the video tile (layout video_tile_view): its thumbnail, title and subtitle. */
public final class VideoTileViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final ImageView thumbnailImageView;
    @NonNull
    public final TextView titleTextView;

    /**
     * The views come in alphabetical order of their names, with subtitle before thumbnail and
     * title, so arguments must be passed in that order.
     */
    public VideoTileViewBinding(@NonNull ConstraintLayout root, @NonNull TextView subtitleTextView,
            @NonNull ImageView thumbnailImageView, @NonNull TextView titleTextView) {
        this.root = root;
        this.subtitleTextView = subtitleTextView;
        this.thumbnailImageView = thumbnailImageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
