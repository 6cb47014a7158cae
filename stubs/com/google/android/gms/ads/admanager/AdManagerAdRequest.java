// Stand-in for Google Ad Manager's com.google.android.gms.ads.admanager.AdManagerAdRequest (not
// served by Maven Central): an AdRequest. Members: Builder().build().
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    private AdManagerAdRequest() {
    }

    public static final class Builder extends AdRequest.Builder {
        @Override
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
