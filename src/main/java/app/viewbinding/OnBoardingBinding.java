/*
 * A ViewBinding whose two views arrive whole through the constructor, so nothing here inflates a
 * layout or looks views up by id.
 */
package app.viewbinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binds the onboarding screen: its root and the pager of its pages.
 */
public final class OnBoardingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ViewPager2 pager;

    public OnBoardingBinding(@NonNull RelativeLayout rootLayout, @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.pager = pager;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The outer RelativeLayout is the root, not the pager.
        return rootLayout;
    }
}
