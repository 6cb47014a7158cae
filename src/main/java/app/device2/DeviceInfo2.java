package app.device2;

import android.os.Build;

public final class DeviceInfo2 {

    /**
     * returns "Android SDK <numeric-sdk-version> [<release-version>]"
     */
    public static String describeDevice() {
        try {
            String codeName = Build.VERSION.RELEASE;
            // For example, SDK 33 with release 13 gives "Android SDK 33 [13]".
            return "Android SDK " + Build.VERSION.SDK_INT + " [" + codeName + "]";
        } catch (Exception ignored) {
            // The fallback has a different format, so parsers must accept both.
            return "Android SDK:0(0)";
        }
    }
}
