/*
 * Holds a LinearLayout root and two RelativeLayouts from a pane layout. The constructor stores
 * them unchanged, and getRoot returns the LinearLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearThreePaneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout leftLayout;
    @NonNull
    public final RelativeLayout rightLayout;

    /**
     * No view lookups happen here, so the caller must already have found all three views.
     */
    public LinearThreePaneBinding(@NonNull LinearLayout rootLayout, @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout rightLayout) {
        this.rootLayout = rootLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
