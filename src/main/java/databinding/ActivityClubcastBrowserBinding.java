/*
 * Gathers the browser screen's views, passed in ready-made, so callers reach its close and refresh
 * buttons, divider and web view without lookups; getRoot returns the outer RelativeLayout.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the club browser screen (layout activity_fensatro_browser): its bar and web view. */
public final class ActivityClubcastBrowserBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView close;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView refresh;
    @NonNull
    public final WebView webView;

    /**
     * Only stores each view as given; nothing is inflated or checked here, so callers must pass
     * the views of the matching layout.
     */
    public ActivityClubcastBrowserBinding(@NonNull RelativeLayout root, @NonNull ImageView close,
            @NonNull View divider, @NonNull ImageView refresh, @NonNull WebView webView) {
        this.root = root;
        this.close = close;
        this.divider = divider;
        this.refresh = refresh;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
