// Stand-in for Play services' com.google.android.gms.common.images.WebImage (part of the Cast
// framework stand-in, see cast/framework/CastContext): an image by its URL.
package com.google.android.gms.common.images;

import android.net.Uri;

public final class WebImage {
    private final Uri url;

    public WebImage(Uri url) {
        this.url = url;
    }

    public Uri getUrl() {
        return url;
    }
}
