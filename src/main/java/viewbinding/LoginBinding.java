package viewbinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds the login screen (activity_login): the tabs over the pager of the login and registration
 * pages, under a relative root.
 */
public final class LoginBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager viewPager;

    public LoginBinding(@NonNull RelativeLayout rootLayout, @NonNull TabLayout tabs, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
