/*
 * Pairs a RelativeLayout root with a single RecyclerView. The constructor stores both, and getRoot
 * returns the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerHostBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * The RecyclerView still needs an adapter and a layout manager from the caller before it shows
     * any items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerHostBinding(@NonNull RelativeLayout rootLayout, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
