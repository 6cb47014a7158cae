/*
 * Opens links in the browser after rewriting them, and holds a fixed list of two UTM query pairs,
 * a link launcher and a host resolver, all built from one context.
 */
package app.tracking;

import android.content.Context;

import app.deeplink.RetailLinkLauncher;

import app.device.UrlOpener;

import app.host.HostResolver;

import app.login.FilterConfig;

import java.util.List;

import yd.n_2;

import zd.r_2;

public final class UtmTracker extends UrlOpener implements FilterConfig {

    public final RetailLinkLauncher analyticsHelper;

    public final List<n_2<String, String>> utmParams;

    public final HostResolver sessionTracker;

    public UtmTracker(Context context) {
        super(context);
        analyticsHelper = new RetailLinkLauncher(context);

        utmParams = r_2.g(new n_2[]{
                new n_2<>("utm_source", "exampleclub"),
                new n_2<>("utm_medium", "android")
        });

        // This object is passed as the resolver's FilterConfig, after the other two fields are
        // already assigned.
        sessionTracker = new HostResolver(context, this);
    }

    public final void trackLink(String url) {
        // A null result from rewriteUrl means nothing is opened.
        url = rewriteUrl(url);
        if (url != null) openInBrowser(url);
    }
}
