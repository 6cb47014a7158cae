package consent

import com.google.android.ump.ConsentInformation

/** Holds the consent information MainActivity requested at start, for later reads. */
object ConsentStore {
    @JvmField
    var consentInformation: ConsentInformation? = null
}
