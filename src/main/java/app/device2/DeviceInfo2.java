package app.device2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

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

    /** The app's version name from its package, null when the package manager has none. */
    public static String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? null : info.versionName;
    }

    /** The app's version code (build number) as text, "0" when the package manager has none. */
    public static String getBuildVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return String.valueOf(info == null ? 0 : info.versionCode);
    }

    /** The app's label as the package manager shows it. */
    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** The Android release, e.g. "13". */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** Hides the soft keyboard from the activity's focused view; nothing when none has focus. */
    public static void hideKeyboard(Activity activity) {
        View focused = activity == null ? null : activity.getCurrentFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /** Clears the focus of the activity's focused field and hides the keyboard it opened. */
    public static void clear(Activity activity) {
        hideKeyboard(activity);
        View focused = activity == null ? null : activity.getCurrentFocus();
        if (focused != null) {
            focused.clearFocus();
        }
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
