// Stand-in for the Cast SDK's com.google.android.gms.cast.framework.CastSession (see CastContext):
// a session with a Cast device; the stand-in never has one.
package com.google.android.gms.cast.framework;

public class CastSession {
    public boolean isConnected() {
        return false;
    }
}
