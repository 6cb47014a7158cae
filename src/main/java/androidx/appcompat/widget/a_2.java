package androidx.appcompat.widget;

import android.os.Bundle;

/**
 * The app's own small helpers that R8 merged under an AppCompat name: e joins two strings (an
 * article URL from base URL and path, a stats key from id and csn, a group id from stage id and
 * group name); d builds the one-parameter Bundle the analytics events are logged with.
 */
public final class a_2 implements io.reactivex.functions.Consumer<Throwable> {
    /** The error consumer of MatchDataLoader's stats subscription: a failed load is only logged. */
    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
    }

    public static Bundle d(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static String e(String first, String second) {
        return first + second;
    }
}
