/*
 * Logs a dismissed consent form's error code and message under tag aaa; with no error, both print
 * as null.
 */
package consent

import android.util.Log

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentDismissLogger : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(error: FormError?) {
        val msg = String.format("%s: %s", error?.errorCode, error?.message)
        Log.d("aaa", msg)
    }
}
