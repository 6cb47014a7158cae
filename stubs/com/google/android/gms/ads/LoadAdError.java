// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (not served by Maven
// Central): why no ad was loaded. Members: getCode(), getMessage(), NO_FILL (code 3, as
// AdRequest.ERROR_CODE_NO_FILL), which every stand-in load reports.
package com.google.android.gms.ads;

public final class LoadAdError {
    public static final int ERROR_CODE_NO_FILL = 3;
    static final LoadAdError NO_FILL = new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show.");

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
