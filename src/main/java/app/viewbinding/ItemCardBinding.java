/*
 * Caches the views of a card row: an outer RelativeLayout with two inner RelativeLayouts, a title
 * and a subtitle, two images, a label and a divider. The constructor stores each reference
 * unchanged, and getRoot returns the outer layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

public final class ItemCardBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout leftLayout;
    @NonNull
    public final RelativeLayout rightLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LabelView labelView;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView subtitleView;
    /**
     * dividerView is typed as a plain View, so only View methods such as setVisibility apply to it
     * without a cast.
     */
    @NonNull
    public final View dividerView;

    /**
     * Nine references are taken in field order. Passing two views in swapped positions, such as
     * imageView and secondImage, still compiles because their types match, but the wrong views get
     * bound.
     */
    public ItemCardBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout rightLayout, @NonNull TextView titleView, @NonNull ImageView imageView, @NonNull LabelView labelView, @NonNull ImageView secondImage, @NonNull TextView subtitleView, @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleView = titleView;
        this.imageView = imageView;
        this.labelView = labelView;
        this.secondImage = secondImage;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
