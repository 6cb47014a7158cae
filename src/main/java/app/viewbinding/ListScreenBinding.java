/*
 * Gathers the views of a list screen: two RecyclerViews, two FrameLayouts, several RelativeLayout
 * sections and a nested loading-spinner binding. The constructor stores each reference unchanged,
 * and getRoot returns the outer RelativeLayout for attaching to a parent.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.common.LoadingSpinnerBinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final FrameLayout secondFrame;
    /**
     * adapterBinding holds a LoadingSpinnerBinding, a separate binding whose views are reached
     * through its own fields.
     */
    @NonNull
    public final LoadingSpinnerBinding adapterBinding;
    @NonNull
    public final RelativeLayout footerLayout;
    /**
     * firstList and secondList are separate RecyclerViews, so each needs its own adapter and
     * layout manager before it shows any items.
     */
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;

    public ListScreenBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout topLayout, @NonNull RelativeLayout bottomLayout, @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame, @NonNull LoadingSpinnerBinding adapterBinding, @NonNull RelativeLayout footerLayout, @NonNull RecyclerView firstList, @NonNull RecyclerView secondList) {
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.adapterBinding = adapterBinding;
        this.footerLayout = footerLayout;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
