/*
 * Keeps the two views of the filters bottom sheet as final fields set by the constructor. Here the
 * root is public as well as returned by getRoot.
 */
package app.viewbinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_shop_filters_bottom_sheet_dialog: the root and the filter page's container. */
public final class CalteZaBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final FrameLayout fragmentContainer;

    public CalteZaBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Narrows the return type to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
