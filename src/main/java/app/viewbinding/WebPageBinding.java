/*
 * Collects the views of a web article page: an AppBarLayout, two plain views, two FrameLayouts, a
 * HorizontalScrollView with two icons and a NoScrollWebView. It also holds two nested bindings,
 * one for the banner labels and one for the footer panes. The constructor stores everything
 * unchanged, and getRoot returns the outer RelativeLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import othermedia.android.clubcast_lib.fensatro_widgets.NoScrollWebView;

public final class WebPageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final View shadowView;
    @NonNull
    public final View overlayView;
    @NonNull
    public final RelativeLayout contentLayout;
    /**
     * bannerBinding is a LabelGroupBinding, so its category, date and title labels come from
     * getCategoryText, getDateText and getTitleText rather than from fields here.
     */
    @NonNull
    public final LabelGroupBinding bannerBinding;
    @NonNull
    public final FrameLayout playerFrame;
    @NonNull
    public final HorizontalScrollView horizontalScroll;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final FrameLayout adFrame;
    /**
     * footerBinding is a LinearPaneDividerBinding, so its panes and divider are reached through
     * that binding's own fields or getters.
     */
    @NonNull
    public final LinearPaneDividerBinding footerBinding;
    @NonNull
    public final View footerDivider;
    /**
     * webView keeps its NoScrollWebView type, so that widget's own methods can be called without a
     * cast.
     */
    @NonNull
    public final NoScrollWebView webView;

    public WebPageBinding(@NonNull RelativeLayout rootLayout, @NonNull AppBarLayout appBar, @NonNull View shadowView, @NonNull View overlayView, @NonNull RelativeLayout contentLayout, @NonNull LabelGroupBinding bannerBinding, @NonNull FrameLayout playerFrame, @NonNull HorizontalScrollView horizontalScroll, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull FrameLayout adFrame, @NonNull LinearPaneDividerBinding footerBinding, @NonNull View footerDivider, @NonNull NoScrollWebView webView) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.shadowView = shadowView;
        this.overlayView = overlayView;
        this.contentLayout = contentLayout;
        this.bannerBinding = bannerBinding;
        this.playerFrame = playerFrame;
        this.horizontalScroll = horizontalScroll;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.adFrame = adFrame;
        this.footerBinding = footerBinding;
        this.footerDivider = footerDivider;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
