/*
 * Gathers the league table carousel's views into one object, so screen code reaches its toolbar,
 * pager, page indicator and two container layouts directly; every view is passed in ready-made,
 * and getRoot hands back the outer RelativeLayout that holds them.
 */
package databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

/** Binding of the league table carousel (layout activity_league_carousel): its bar, pager and indicator. */
public final class ActivityLeagueCarouselBinding implements ViewBinding {
    /**
     * The layout's outermost view, returned by getRoot.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RelativeLayout containerBt;
    @NonNull
    public final RelativeLayout containerNoContent;
    @NonNull
    public final IndefinitePagerIndicator pagerIndicator;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only stores the references; it neither inflates nor checks the views, so callers must pass
     * the views of the matching layout.
     */
    public ActivityLeagueCarouselBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout containerBt,
            @NonNull RelativeLayout containerNoContent, @NonNull IndefinitePagerIndicator pagerIndicator,
            @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.containerBt = containerBt;
        this.containerNoContent = containerNoContent;
        this.pagerIndicator = pagerIndicator;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
