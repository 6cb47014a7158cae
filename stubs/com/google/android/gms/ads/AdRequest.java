// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (the Play-services ads AAR
// is not served by Maven Central). Members: Builder().build(); the request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
