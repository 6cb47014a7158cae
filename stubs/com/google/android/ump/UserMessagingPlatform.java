// Stand-in for Google's user-messaging platform com.google.android.ump.UserMessagingPlatform (not
// served by Maven Central). Member: getConsentInformation(Context), one ConsentInformation for the
// app; it asks no server and shows no form.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) consentInformation = new ConsentInformation.NotRequired();
        return consentInformation;
    }
}
