/*
 * Creates a SliceSpec at revision 1 for a given type, and queries the telephony manager's SIM
 * carrier ID name.
 */
package android.support.v4.media.session;

import android.app.slice.SliceSpec;
import android.telephony.TelephonyManager;

public final class f_2 {
    public static SliceSpec c(String str) {
        return new SliceSpec(str, 1);
    }

    public static void h(TelephonyManager telephonyManager) {
        telephonyManager.getSimCarrierIdName();
    }
}
