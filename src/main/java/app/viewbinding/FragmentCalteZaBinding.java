/*
 * Holds the filter page's views as public final fields set once by the constructor, with the root
 * also returned by getRoot. Nothing is looked up here, because the caller supplies each view.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_shop_filters, in the order FilterFragment looks them up. */
public final class FragmentCalteZaBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootView;
    @NonNull public final ImageView backButton;
    @NonNull public final RelativeLayout clearAllFiltersButton;
    /**
     * Held apart from the clear and select buttons, which have fields of their own.
     */
    @NonNull public final RelativeLayout clearOrSelectAllFiltersButtonContainer;
    @NonNull public final RelativeLayout containerViewItems;
    @NonNull public final RecyclerView recyclerview;
    @NonNull public final RelativeLayout selectAllFiltersButton;
    @NonNull public final TextView title;

    /**
     * Five of the arguments are RelativeLayouts, so the compiler cannot catch two of them passed
     * in the wrong order.
     */
    public FragmentCalteZaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
            @NonNull RelativeLayout clearAllFiltersButton, @NonNull RelativeLayout clearOrSelectAllFiltersButtonContainer,
            @NonNull RelativeLayout containerViewItems, @NonNull RecyclerView recyclerview,
            @NonNull RelativeLayout selectAllFiltersButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.clearAllFiltersButton = clearAllFiltersButton;
        this.clearOrSelectAllFiltersButtonContainer = clearOrSelectAllFiltersButtonContainer;
        this.containerViewItems = containerViewItems;
        this.recyclerview = recyclerview;
        this.selectAllFiltersButton = selectAllFiltersButton;
        this.title = title;
    }

    /**
     * Returns the RelativeLayout type, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
