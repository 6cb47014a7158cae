// Stand-in for Google's user-messaging platform com.google.android.ump.UserMessagingPlatform (not
// served by Maven Central). Members: getConsentInformation(Context), one ConsentInformation for the
// app; loadAndShowConsentFormIfRequired(activity, listener): no form is required, so the listener
// hears at once that the form closed without error. It asks no server and shows no form.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) consentInformation = new ConsentInformation.NotRequired();
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
