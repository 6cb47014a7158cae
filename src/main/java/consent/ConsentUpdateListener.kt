package consent

import android.app.Activity

import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** After the consent information is updated, shows the consent form when one is required. */
class ConsentUpdateListener(val activity: Activity, val kind: Int) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentDismissLogger())
    }
}
