package app.state;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Simple static holder for app-wide context and app state.
 */
@SuppressLint("StaticFieldLeak")
public final class AppGlobals {
    /**
     * Static, so whatever context is stored here stays reachable for the whole process.
     */
    public static Context appContext;

    public static String lastUrl;
    public static String lastToken;
    /** The signed-in user's id as stored under "user_id", "none_1@" when none. */
    public static String userId;
}
