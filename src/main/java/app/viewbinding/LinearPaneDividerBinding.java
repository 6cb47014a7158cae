package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Works like the three-pane binding but also holds a divider view. WebPageBinding embeds this
 * binding as its footerBinding.
 */
public final class LinearPaneDividerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout leftLayout;
    @NonNull
    public final RelativeLayout rightLayout;
    @NonNull
    public final View divider;

    public LinearPaneDividerBinding(@NonNull LinearLayout rootLayout, @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout rightLayout, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.divider = divider;
    }

    /**
     * The story screen's top bar: its background (top_bar_background) fades in as the header
     * collapses, and the settings and share containers show once it is fully collapsed.
     */
    @NonNull
    public final View getFadingHeader() {
        return divider;
    }

    @NonNull
    public final RelativeLayout getCollapsedBackground() {
        return leftLayout;
    }

    @NonNull
    public final RelativeLayout getCollapsedOverlay() {
        return rightLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
