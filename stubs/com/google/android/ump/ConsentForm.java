// Stand-in for the user-messaging platform's com.google.android.ump.ConsentForm (not served by
// Maven Central). The app only implements its OnConsentFormDismissedListener; the stand-in never
// shows a form.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
