/*
 * Casts an Object to ForegroundServiceStartNotAllowedException, and throws ClassCastException when
 * given anything else.
 */
package androidx.media3.session;

import android.app.ForegroundServiceStartNotAllowedException;

public final class m_2 {
    public static ForegroundServiceStartNotAllowedException a(Object exception) {
        return (ForegroundServiceStartNotAllowedException) exception;
    }
}
