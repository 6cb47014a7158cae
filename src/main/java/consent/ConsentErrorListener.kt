package consent

import android.util.Log

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/** Logs a failed consent information update; it is not retried. */
class ConsentErrorListener(val kind: Int) : ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(error: FormError) {
        Log.d("aaa", String.format("%s: %s", error.errorCode, error.message))
    }
}
