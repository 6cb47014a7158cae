package app.firebase;

import com.google.firebase.analytics.FirebaseAnalytics;
import io.reactivex.exceptions.Exceptions;

/**
 * Small shared functions and holders of the app that R8 merged into one class.
 */
public final class AnalyticsHolder {
    /** The app's FirebaseAnalytics, set at start; events are dropped while it is null. */
    public static FirebaseAnalytics firebaseAnalytics;

    private AnalyticsHolder() {
    }

    /** Rethrows an error that no callback may swallow (a VirtualMachineError, ThreadDeath or LinkageError). */
    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }

    /**
     * A stat's display label from its Opta type: the camel-case words split and each capitalised
     * ("cleanSheets" is "Clean Sheets"); "" for null.
     */
    public static String toDisplayLabel(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder label = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (i == 0) {
                label.append(Character.toUpperCase(c));
            } else if (Character.isUpperCase(c)) {
                label.append(' ').append(c);
            } else {
                label.append(c);
            }
        }
        return label.toString();
    }
}
